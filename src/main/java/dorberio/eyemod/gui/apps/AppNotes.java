/*
 * Notes app backed by the "notes" string list in the device NBT. open() turns each entry into a
 * row whose id is its index and whose data is the note text. Add asks for text in an InputPanel
 * and appends it, Open shows the selected text in a TextPanel, and Delete removes by index. Every
 * change is written back with updateNbt and followed by refresh = 2, so the rows are built again
 * from storage.
 */
package dorberio.eyemod.gui.apps;

import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2960;

import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.elements.IButton;
import dorberio.eyemod.gui.elements.IList;
import dorberio.eyemod.gui.elements.IListPanel;
import dorberio.eyemod.gui.elements.IPanel;
import dorberio.eyemod.gui.panels.InputPanel;
import dorberio.eyemod.gui.panels.TextPanel;

public class AppNotes extends App {

    IList notes;

    public AppNotes(GuiDevice device) {
        super(
            device,
            "Notes",
            "Write down notes",
            0xFFF4D35E,
            new class_2960("eyemod", "textures/gui/apps/appnotes.png")
        );
        this.help = "Write down anything you want to remember. Press 'Add' to write a note, select one and press 'Open' to read it or 'Delete' to remove it. Notes can not contain '|' and use storage of your device.";
    }

    @Override
    public boolean open() {
        notes = new IList();
        add(notes, 4, 4, getWidth() - 8, getHeight() - 24);
        notes.open();
        class_2499 list = device.getNbt().method_10554("notes", 8);
        for (int i = 0; i < list.size(); i++) {
            IListPanel lp = new IListPanel(notes, color);
            lp.add(new IPanel(0xFFCECECE, list.method_10608(i)), 3, 3, notes.getWidth() - 20, 14);
            // The id is the note's position in the stored list when the rows were built, and
            // Delete removes by it.
            lp.id = i;
            lp.data = list.method_10608(i);
            notes.add(lp, 20);
        }

        // Three buttons share the width with 4-pixel gaps: a width of 160 gives w = (160-16)/3 =
        // 48 and x positions 4, 56 and 108.
        int w = (getWidth() - 16) / 3;
        IButton add = new IButton(color, "Add");
        add.setOnClick(() -> {
            InputPanel ip = new InputPanel(this, "Note:");
            ip.input.setMaxLength(256);
            ip.setOnClick(() -> {
                String text = ip.getText();
                // The text must pass device.validString(text, false) before storage is checked;
                // invalid input and full storage each only show a notice and save nothing.
                if (!device.validString(text, false)) {
                    device.notify("Not a valid note!");
                } else if (!device.hasStorage()) {
                    device.notify("Your storage is full!");
                } else {
                    // A fresh NBT and list are read so the append works on stored data, then the
                    // list is put back under "notes" before saving.
                    class_2487 nbt = device.getNbt();
                    class_2499 l = nbt.method_10554("notes", 8);
                    l.add(class_2519.method_23256(text));
                    nbt.method_10566("notes", l);
                    device.updateNbt(nbt);
                    refresh = 2;
                }
            });
            showPanel(ip, getWidth() - 8, 60);
        });
        add(add, 4, getHeight() - 18, w, 14);

        IButton open = new IButton(color, "Open");
        open.setOnClick(() -> {
            if (notes.getSelected() != null) {
                showPanel(new TextPanel(this, notes.getSelected().data), getWidth() - 8, getHeight() - 8);
            }
        });
        add(open, w + 8, getHeight() - 18, w, 14);

        IButton delete = new IButton(0xFFFB8787, "Delete");
        delete.setOnClick(() -> {
            if (notes.getSelected() != null) {
                class_2487 nbt = device.getNbt();
                class_2499 l = nbt.method_10554("notes", 8);
                // Removing by index shifts later notes down, so the remaining rows' ids no longer
                // match until the rows are rebuilt after refresh.
                l.remove(notes.getSelected().id);
                nbt.method_10566("notes", l);
                device.updateNbt(nbt);
                refresh = 2;
            }
        });
        add(delete, 2 * w + 12, getHeight() - 18, w, 14);
        return true;
    }
}
