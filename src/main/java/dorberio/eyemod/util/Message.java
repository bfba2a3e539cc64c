/*
 * A message between two named players, held as an NBT compound with sender, reciever and text.
 * sendTo files it on a phone stack under the sender's name, trimming that conversation first.
 * sendMessage sends it from the client to a router position in a SEND_MESSAGE packet, and
 * getMessage rebuilds either kind from its compound.
 */
package dorberio.eyemod.util;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2540;

import dorberio.eyemod.Eye;

public class Message {
    String sender, reciever, text;

    public Message(String sender, String reciever, String text) {
        this.sender = sender;
        this.reciever = reciever;
        this.text = text;
    }

    public String getSender() {
        return sender;
    }

    public String getReciever() {
        return reciever;
    }

    public class_2487 getNbt() {
        class_2487 nbt = new class_2487();
        nbt.method_10582("sender", sender);
        nbt.method_10582("reciever", reciever);
        nbt.method_10582("text", text);
        return nbt;
    }

    public class_2487 getMessageNbt() {
        // This calls the overridable getNbt, so an ImageMessage filed by sendTo keeps its image
        // bytes.
        return getNbt();
    }

    public static Message getMessage(class_2487 nbt) {
        // Only the presence of "image" picks the kind; an image message's text field is not read.
        if (nbt.method_10545("image")) return new ImageMessage(nbt.method_10558("sender"), nbt.method_10558("reciever"), nbt.method_10547("image"));
        return new Message(nbt.method_10558("sender"), nbt.method_10558("reciever"), nbt.method_10558("text"));
    }

    // Keeps a conversation at 50 messages once the next one is added: the oldest go first.
    public static class_2499 cleanMessages(class_2499 list) {
        while (list.size() > 49) list.remove(0);
        return list;
    }

    public void sendTo(class_1799 phone) {
        class_2487 nbt = phone.method_7948();
        class_2487 msgs = nbt.method_10562("messages");
        // Conversations are keyed by sender, so every message from one player lands in one list,
        // and that list is trimmed before the new message is appended.
        class_2499 conv = cleanMessages(msgs.method_10554(sender, 10));
        conv.add(getMessageNbt());
        // The list and the compound are both written back, so the update is on the stack whether
        // or not they were already stored there.
        msgs.method_10566(sender, conv);
        nbt.method_10566("messages", msgs);
    }

    public void sendMessage(class_2338 router) {
        class_2540 buf = PacketByteBufs.create();
        // The router position goes first and the message compound second; the reader must take
        // them in that order.
        buf.method_10807(router);
        buf.method_10794(getNbt());
        ClientPlayNetworking.send(Eye.SEND_MESSAGE, buf);
    }
}
