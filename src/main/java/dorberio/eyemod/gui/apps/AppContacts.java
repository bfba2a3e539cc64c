/*
 * Contacts app showing an editable ContactCollection and an Add button. The name typed in the
 * input panel must pass device.validString(name, true), then the storage check. It is then
 * appended as a string tag to the "contacts" list in the device compound, which is sent back
 * through updateNbt. refresh is set to 2 so the collection is rebuilt from the new data.
 */
package dorberio.eyemod.gui.apps;

import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2960;

import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.collection.ContactCollection;
import dorberio.eyemod.gui.elements.IButton;
import dorberio.eyemod.gui.panels.InputPanel;

public class AppContacts extends App {

    public AppContacts(GuiDevice device) {
        super(
            device,
            "Contacts",
            "Manage your contacts",
            0xFFE0A458,
            new class_2960("eyemod", "textures/gui/apps/appcontacts.png")
        );
        this.help = "Add the players you want to message as contacts. Press 'Add' and type a player's name (no spaces or '|'). Press the cross next to a contact to remove it. Contacts use storage of your device.";
    }

    @Override
    public boolean open() {
        ContactCollection cc = new ContactCollection(device, true);
        add(cc, 4, 4, getWidth() - 8, getHeight() - 24);
        cc.open();

        IButton add = new IButton(color, "Add");
        add.setOnClick(() -> {
            InputPanel ip = new InputPanel(this, "Name:");
            ip.setOnClick(() -> {
                String name = ip.getText();
                // The name is checked before storage, so an invalid name reports only "Not a valid
                // name!" even when storage is full.
                if (!device.validString(name, true)) {
                    device.notify("Not a valid name!");
                } else if (!device.hasStorage()) {
                    device.notify("Your storage is full!");
                } else {
                    class_2487 nbt = device.getNbt();
                    class_2499 c = nbt.method_10554("contacts", 8);
                    c.add(class_2519.method_23256(name));
                    // The list is stored back under the same key before the compound is handed to
                    // updateNbt.
                    nbt.method_10566("contacts", c);
                    device.updateNbt(nbt);
                    refresh = 2;
                }
            });
            showPanel(ip, getWidth() - 8, 60);
        });
        add(add, 4, getHeight() - 18, getWidth() - 8, 14);
        return true;
    }
}
