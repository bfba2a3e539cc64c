/*
 * Mail app that lists the strings stored in the device NBT's "mail" list, each shown as "first
 * part: second part" with the whole string kept in the row's data. Open splits the selected row's
 * data again and hands its three parts to a MailPanel. Delete removes the stored entry at the
 * row's index, writes the list back through updateNbt and sets refresh to 2 so the rows are built
 * again from storage.
 */
package dorberio.eyemod.gui.apps;

import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;

import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.elements.IButton;
import dorberio.eyemod.gui.elements.IList;
import dorberio.eyemod.gui.elements.IListPanel;
import dorberio.eyemod.gui.elements.IPanel;
import dorberio.eyemod.gui.panels.MailPanel;

public class AppMail extends App {

    IList mails;

    public AppMail(GuiDevice device) {
        super(
            device,
            "Mail",
            "Read your mail",
            0xFF6FA8DC,
            new class_2960("eyemod", "textures/gui/apps/appmail.png")
        );
        this.help = "Read the mails you received, for example from the EyeStore. Select a mail and press 'Open' to read it or 'Delete' to remove it. Your mailbox holds up to 16 mails.";
    }

    @Override
    public boolean open() {
        mails = new IList();
        add(mails, 4, 4, getWidth() - 8, getHeight() - 24);
        mails.open();
        class_2499 list = device.getNbt().method_10554("mail", 8);
        for (int i = 0; i < list.size(); i++) {
            // The limit of 3 keeps any further '|' inside the third part, e.g. "Store|Receipt|a|b"
            // gives ["Store", "Receipt", "a|b"].
            String[] m = list.method_10608(i).split("\\|", 3);
            IListPanel lp = new IListPanel(mails, color);
            lp.add(new IPanel(0xFFCECECE, m[0] + ": " + m[1]), 3, 3, mails.getWidth() - 20, 14);
            // The id is the entry's index in the stored list when the rows were built, and Delete
            // removes by this index.
            lp.id = i;
            lp.data = list.method_10608(i);
            mails.add(lp, 20);
        }

        IButton open = new IButton(color, "Open");
        open.setOnClick(() -> {
            if (mails.getSelected() != null) {
                String[] m = mails.getSelected().data.split("\\|", 3);
                showPanel(new MailPanel(this, m[0], m[1], m[2]), getWidth() - 8, getHeight() - 8);
            }
        });
        add(open, 4, getHeight() - 18, getWidth() / 2 - 6, 14);

        IButton delete = new IButton(0xFFFB8787, "Delete");
        delete.setOnClick(() -> {
            if (mails.getSelected() != null) {
                class_2487 nbt = device.getNbt();
                // Reads a fresh list from the device NBT rather than working from the shown rows,
                // then puts it back under the same key before saving.
                class_2499 l = nbt.method_10554("mail", 8);
                l.remove(mails.getSelected().id);
                nbt.method_10566("mail", l);
                device.updateNbt(nbt);
                refresh = 2;
            }
        });
        add(delete, getWidth() / 2 + 2, getHeight() - 18, getWidth() / 2 - 6, 14);
        return true;
    }
}
