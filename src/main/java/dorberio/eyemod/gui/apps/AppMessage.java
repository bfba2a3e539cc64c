/*
 * Messaging app with a contact selector at the top, a conversation list, a text field and two
 * buttons. On every paint() it reads the selected contact's message list from the device NBT's
 * "messages" compound, and it rebuilds the conversation when the contact changes or the list
 * differs from the copy kept in shown. Sending builds a Message or an ImageMessage from the
 * player's name to the current contact and passes it to device.sendMessage. The '+' button opens
 * an AttachmentPanel whose photo and location choices swap in a PhotoPanel or a PositionPanel.
 */
package dorberio.eyemod.gui.apps;

import io.github.cottonmc.cotton.gui.widget.WText;
import io.github.cottonmc.cotton.gui.widget.WTextField;

import net.minecraft.class_1011;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_2960;
import net.minecraft.class_4587;

import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.collection.ContactCollection;
import dorberio.eyemod.gui.elements.IButton;
import dorberio.eyemod.gui.elements.IList;
import dorberio.eyemod.gui.elements.IListPanel;
import dorberio.eyemod.gui.panels.AttachmentPanel;
import dorberio.eyemod.gui.panels.PhotoPanel;
import dorberio.eyemod.gui.panels.PositionPanel;
import dorberio.eyemod.util.ImageMessage;
import dorberio.eyemod.util.Message;

public class AppMessage extends App {

    ContactCollection contacts;
    IList conv;
    WTextField text = new WTextField();

    /**
     * Contact whose conversation is shown; it is null until paint() sees a selection, and while it
     * is null both send buttons do nothing.
     */
    String contact;
    /**
     * Copy of the last shown message list, compared in paint() to spot new or removed messages.
     */
    class_2520 shown;

    public AppMessage(GuiDevice device) {
        super(
            device,
            "EyeNet",
            "Send messages to your contacts",
            0xFF5FC8E8,
            new class_2960("eyemod", "textures/gui/apps/appmessage.png")
        );
        this.help = "Pick a contact to see your conversation. Type a message and press '>' to send it, or press '+' to send a photo or a position. Messages go through your router, so you need an EyeNet connection.";
    }

    @Override
    public boolean open() {
        // Reset so that after reopening, paint() rebuilds the conversation for whatever contact is
        // selected.
        contact = null;
        contacts = new ContactCollection(device, false);
        add(contacts, 4, 4, getWidth()-8, 44);
        contacts.open();

        conv = new IList();
        add(conv, 4, 52, getWidth()-8, getHeight()-76);
        conv.open();

        text.setMaxLength(256);
        add(text, 4, getHeight()-20, getWidth()-44, 16);

        IButton attach = new IButton(color, "+");
        attach.setOnClick(() -> {
            if (contact == null) return;
            // The player name is read once here and used by both attachment kinds.
            String user = device.getUser().method_5820();
            AttachmentPanel ap = new AttachmentPanel(this);
            ap.photo = () -> {
                hidePanel();
                PhotoPanel pp = new PhotoPanel(this, "Send");
                pp.setOnClick(() -> {
                    class_1011 img = pp.getPhoto();
                    if (img != null) {
                        send(new ImageMessage(user, contact, img));
                        // The image is closed as soon as send returns.
                        img.close();
                    }
                });
                showPanel(pp, getWidth()-8, getHeight()-8);
            };
            ap.loc = () -> {
                hidePanel();
                PositionPanel lp = new PositionPanel(this, "Send");
                lp.setOnClick(() -> {
                    class_2338 p = lp.getPos();
                    // The position is sent as text "x/y/z world", e.g. 10, 64 and -3 give
                    // "10/64/-3 " followed by the world string.
                    send(new Message(user, contact, p.method_10263()+"/"+p.method_10264()+"/"+p.method_10260()+" "+lp.getWorld()));
                });
                showPanel(lp, getWidth()-8, 60);
            };
            showPanel(ap, getWidth()-8, 64);
        });
        add(attach, getWidth()-38, getHeight()-20, 16, 16);

        IButton sendb = new IButton(color, ">");
        sendb.setOnClick(() -> {
            // With no contact or empty text this returns early and leaves the field unchanged.
            if (contact == null || text.getText().isEmpty()) return;
            send(new Message(device.getUser().method_5820(), contact, text.getText()));
            text.setText("");
        });
        add(sendb, getWidth()-20, getHeight()-20, 16, 16);
        return true;
    }

    public void send(Message m) {
        device.sendMessage(m);
        // The message is handed to the device first; with connection 0 the user only gets a
        // notice.
        if (device.getConnection() == 0) device.notify("No EyeNet connection!");
    }

    public void showConversation(class_2499 msgs) {
        conv.clear();
        for (int i = 0; i < msgs.size(); i++) {
            class_2487 m = msgs.method_10602(i);
            String sender = m.method_10558("sender");
            String line = sender + ": " + m.method_10558("text") + (m.method_10545("image") ? " [Image]" : "");
            // The contact's messages are grey, while the user's own use the app colour.
            IListPanel lp = new IListPanel(conv, sender.equals(contact) ? 0xFF888888 : color);
            // Height grows by 9 for each estimated wrapped line at about 6 pixels per character: a
            // 60-character line in a 124-wide list gives 60*6/100 = 3, so h = 12+27 = 39.
            int h = 12 + 9 * (line.length() * 6 / (conv.getWidth()-24));
            lp.add(new WText(device.text(line), -1), 4, 3, conv.getWidth()-20, h);
            conv.add(lp, h + 4);
        }
        // A copy is stored so that later changes to the stored list make it unequal in paint().
        shown = msgs.method_10707();
        validate(device);
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        if (contacts != null) {
            String c = contacts.getSelected();
            // With no selection an empty key is used, and the c != null check below then skips the
            // rebuild.
            class_2499 msgs = device.getNbt().method_10562("messages").method_10554(c == null ? "" : c, 10);
            if (c != null && (!c.equals(contact) || !msgs.equals(shown))) {
                contact = c;
                showConversation(msgs);
            }
        }
        super.paint(matrices, x, y, mouseX, mouseY);
    }
}
