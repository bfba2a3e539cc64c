/*
 * Builds a scrollable list of the contact names stored under "contacts" in the device NBT, one row
 * per name with a face icon and the name. When built with remove=true, each row also gets a cancel
 * button that deletes that name from the stored list, writes the NBT back and marks the current
 * app for refresh. getSelected() returns the name stored in the chosen row.
 */
package dorberio.eyemod.gui.collection;

import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2960;

import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.elements.IButton;
import dorberio.eyemod.gui.elements.IList;
import dorberio.eyemod.gui.elements.IListPanel;
import dorberio.eyemod.gui.elements.IPanel;
import dorberio.eyemod.gui.elements.IPlayer;

public class ContactCollection extends Collection {
    IList contacts;
    boolean remove;
    public ContactCollection(GuiDevice device, boolean remove) {
        super(device);
        this.remove = remove;
    }

    @Override
    public void open() {
        // The list fills the collection, so the collection must already be sized when open() is
        // called.
        contacts = new IList();
        add(contacts,0,0,getWidth(),getHeight());
        contacts.open();
        // Type 8 is the NBT string tag, so only string entries are read; a missing key gives an
        // empty list and no rows.
        class_2499 names = device.getNbt().method_10554("contacts", 8);
        for (int i=0; i<names.size();i++){
            contacts.add(getContactPanel(names.method_10608(i)), 20);
        }
    }
    public String getSelected(){
        // Returns null when no row is selected, otherwise the name stored in the row's data field.
        return contacts.getSelected() != null ? contacts.getSelected().data : null;
    }
    public IListPanel getContactPanel(String name){
        IListPanel cp = new IListPanel(contacts,0xFFC7A47D);
        IPanel cnct = new IPanel(0xFFCECECE, name);
        // The name box narrows by 14 pixels when a remove button needs room at the right edge.
        cp.add(cnct, 20, 3, contacts.getWidth() - 34 - (remove ? 14 : 0), 14);

        IPlayer face = new IPlayer(name);
        cp.add(face,2,2,16,16);

        // data carries the contact name so getSelected() can return it.
        cp.data = name;
        if (remove) {
            IButton rmv = new IButton(0xFF444444, new class_2960("eyemod", "textures/gui/icons/cancel.png"));
            rmv.setOnClick(() -> {
                // Reads the current NBT at click time rather than the list loaded in open(), so
                // removals made since then are kept.
                class_2487 nbt = device.getNbt();
                class_2499 c = nbt.method_10554("contacts",8);
                // The string tag is removed only if the list contains it; the list is written back
                // and pushed with updateNbt either way.
                if (c.contains(class_2519.method_23256(name))) {
                    c.remove(class_2519.method_23256(name));
                }
                nbt.method_10566("contacts",c);
                device.updateNbt(nbt);
                // refresh is set to 2 on the current app so it rebuilds and the removed row goes
                // away.
                device.currentApp.refresh = 2;
            });
            cp.add(rmv, contacts.getWidth() - 26, 3, 14, 14);
        }
        return cp;
    }
}
