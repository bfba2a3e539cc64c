/*
 * Checks the Messages app end to end. A text typed into a field is stored in the sender's
 * conversation at once and queued on the router that Play.link places. After enough ticks it is
 * delivered into the receiver's device. Other tests cover an unpowered router refusing to send,
 * images accepted or refused by size, and location sent as text. Conversations live under the
 * "messages" compound, with one list per contact name.
 */
package dorberio.eyemod;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_3222;

import dorberio.eyemod.blocks.RouterEntity;
import dorberio.eyemod.gui.apps.AppMessage;
import dorberio.eyemod.util.Message;

class MessagingTest {
    // Steve linked to a powered router, Alex in his contacts, the Messages app open with Alex picked.
    static Play chat(Play p) {
        // The contact list holds Alex so that the app draws his name for the click below.
        class_2499 c = new class_2499();
        c.add(class_2519.method_23256("Alex"));
        p.nbt().method_10566("contacts", c);
        p.link();
        p.open(AppMessage.class);
        p.clickText("Alex");
        return p;
    }

    static List<Message> queue(Play p) {
        // The router sits where Play.link places it, at 0, 64, 5.
        return ((RouterEntity) p.world().method_8321(new class_2338(0, 64, 5))).messages;
    }

    static class_2499 conv(class_2487 nbt, String with) {
        // Asks for the list's compound entries. A contact with no messages yet gives a list of
        // size 0, which the size checks rely on.
        return nbt.method_10562("messages").method_10554(with, 10);
    }

    @Test
    void textGoesThroughRouterIntoReceiversDevice() {
        Play p = new Play();
        class_3222 alex = p.client.method_1576().join("Alex");
        alex.method_31548().method_7394(new class_1799(Eye.DEVICE));
        // Alex holds and uses a device of his own to receive into.
        alex.method_5998(class_1268.field_5808).method_7909().method_7836(alex.field_6002, alex, class_1268.field_5808);
        chat(p);
        p.field(-1, "hi Alex");
        p.clickText(">");
        // Sending stores the text in Steve's own conversation at once, while the router keeps it
        // queued until ticks pass.
        assertEquals(1, conv(p.nbt(), "Alex").size());
        assertEquals(1, queue(p).size());
        // After 150 ticks the queue is empty and the text sits in Alex's conversation with Steve,
        // with Steve as sender.
        p.tick(150);
        assertTrue(queue(p).isEmpty());
        class_2499 got = conv(alex.method_5998(class_1268.field_5808).method_7969(), "Steve");
        assertEquals(1, got.size());
        assertEquals("Steve", got.method_10602(0).method_10558("sender"));
        assertEquals("hi Alex", got.method_10602(0).method_10558("text"));
        assertTrue(p.shows("Steve: hi Alex"), p.frame());
    }

    @Test
    void noConnectionSendsNothing() {
        Play p = chat(new Play());
        // With power 0 the router gives no connection, so the app shows "No EyeNet" and neither
        // queues nor stores the text.
        p.world().setPower(new class_2338(0, 64, 5), 0);
        p.field(-1, "hi");
        p.clickText(">");
        assertTrue(p.shows("No EyeNet"), p.frame());
        assertTrue(queue(p).isEmpty());
        assertEquals(0, conv(p.nbt(), "Alex").size());
    }

    static void photo(Play p, String name, int size) throws Exception {
        // Seeded random pixels give the same noise each run and leave PNG little to compress, so
        // the 200 px image stays far larger than the 8 px one.
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Random r = new Random(1);
        for (int x = 0; x < size; x++) for (int y = 0; y < size; y++) img.setRGB(x, y, r.nextInt());
        File dir = new File(p.dir(), "photos");
        // Photos are read from the photos folder under the client directory.
        dir.mkdirs();
        ImageIO.write(img, "png", new File(dir, name));
    }

    static void attach(Play p, String kind, String pick) {
        p.clickText("+");
        p.clickText(kind);
        if (pick != null) p.clickText(pick);
        p.clickText("Send");
    }

    @Test
    void photoAndPositionAttachedImageOver30000Refused() throws Exception {
        Play p = new Play();
        photo(p, "big.png", 200);
        photo(p, "small.png", 8);
        chat(p);
        attach(p, "Image", "small.png");
        assertEquals(1, queue(p).size());
        // The small image travels as non-empty bytes under "image".
        assertTrue(queue(p).get(0).getNbt().method_10547("image").length > 0);
        attach(p, "Image", "big.png");
        // The big image is refused: nothing more is queued, and the conversation ends with only
        // two entries.
        assertEquals(1, queue(p).size());
        attach(p, "Location", null);
        assertEquals(2, queue(p).size());
        // Location sends the player's block position and dimension as text.
        assertEquals("0/64/0 minecraft:overworld", queue(p).get(1).getNbt().method_10558("text"));
        assertEquals(2, conv(p.nbt(), "Alex").size());
    }
}
