/*
 * Checks the Settings app and the Store through clicks on the drawn screen. Settings writes scale,
 * map, location, Face ID, frame colour and background into the held device's data, and applies
 * scale to the client at once. It also deletes local storage, clears the user's messages from the
 * router and trades an inventory item for money. The Store spends money on an app, mails a
 * receipt, and can delete the app again.
 */
package dorberio.eyemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.*;

import dorberio.eyemod.blocks.RouterEntity;
import dorberio.eyemod.gui.apps.App;
import dorberio.eyemod.gui.apps.AppSettings;
import dorberio.eyemod.util.Message;
import dorberio.eyemod.util.Photos;

class SettingsStoreTest {
    static int emeralds(Play p) {
        // Sums stack sizes of the traded item over every inventory slot, so split stacks count
        // together.
        return p.player.method_31548().field_7547.stream().filter(s -> s.method_7909() == class_1802.field_8687).mapToInt(class_1799::method_7947).sum();
    }

    @Test
    void settingsSavedAndApplied() {
        Play p = new Play();
        p.open("Settings");
        // A click on a setting advances its value. Here scale goes from 0 to 1, is saved and
        // applied to the client, and the app stays on Settings.
        p.clickText("Scale: 0");
        p.tick(1);
        assertEquals(1, p.nbt().method_10550("scale"));
        assertEquals(1, p.client.field_1690.field_1868);
        assertInstanceOf(AppSettings.class, p.device().currentApp);
        p.clickText("Map: 1");
        p.tick(3);
        assertEquals(2, p.nbt().method_10550("map"));
        assertTrue(p.shows("Map: 2"));
        // These fixed points hit the location and Face ID toggles, turning both on.
        p.click(25, 75);
        p.click(25, 93);
        assertTrue(p.nbt().method_10577("location") && p.nbt().method_10577("faceid"));
        p.clickText("Frame");
        p.tick(1);
        // Picks a colour at a fixed spot of the frame picker; icons/ok then saves it as
        // 0xFF00FFFF.
        p.click(28, 89);
        p.tick(1);
        p.clickIcon("icons/ok");
        assertEquals(0xFF00FFFF, p.nbt().method_10550("color"));
        // A screenshot named shot gives the background list its one entry.
        Photos.takeShot("shot");
        // The first pass picks shot.png; the second presses Set with no pick. Both leave "back" at
        // "shot", so Set without a new pick keeps the current background.
        for (String pick : new String[] {"shot.png", null}) {
            p.clickText("Background");
            p.tick(1);
            if (pick != null) p.clickText(pick);
            p.clickText("Set");
            p.tick(1);
            assertEquals("shot", p.nbt().method_10558("back"));
        }
    }

    @Test
    void deleteStorageAndClearRouter() {
        Play p = new Play();
        class_2338 pos = p.link();
        RouterEntity router = (RouterEntity) p.world().method_8321(pos);
        // One queued message is from the device's user and one from Alex; Clear router must remove
        // only the first.
        router.storeMessage(new Message("Steve", "Nobody", "1"));
        router.storeMessage(new Message("Alex", "Nobody", "2"));
        p.nbt().method_10566("notes", new class_2499());
        p.nbt().method_10554("notes", 8).add(class_2519.method_23256("note"));
        p.open("Settings");
        assertTrue(p.shows("Storage: 2/512"), p.frame());
        p.clickText("Delete");
        p.tick(1);
        p.clickIcon("icons/ok");
        p.tick(3);
        // Delete followed by icons/ok empties storage: the count drops to 0, and the mail and
        // notes keys are removed.
        assertTrue(p.shows("Storage: 0/512"), p.frame());
        assertFalse(p.nbt().method_10545("mail") || p.nbt().method_10545("notes"));
        p.clickText("Clear router");
        assertEquals(List.of("Alex"), router.messages.stream().map(Message::getSender).toList());
    }

    void trade(Play p, String count) {
        p.clickText("Trade");
        p.tick(1);
        // Clicks the count field at a fixed spot, then types the count.
        p.click(30, 120);
        p.type(count);
        p.clickIcon("icons/ok");
        p.tick(3);
    }

    @Test
    void emeraldsTradedForMoney() {
        Play p = new Play();
        p.player.method_31548().method_7394(new class_1799(class_1802.field_8687, 5));
        p.open("Settings");
        trade(p, "3");
        assertEquals(3, p.nbt().method_10550("money"));
        assertEquals(2, emeralds(p));
        assertTrue(p.shows("Money: $3"), p.frame());
        // Asking for 4 with only 2 left trades those 2, so money goes from 3 to 5 and none remain.
        // The next trade of 4 changes nothing.
        trade(p, "4");
        assertEquals(5, p.nbt().method_10550("money"));
        trade(p, "4");
        assertEquals(5, p.nbt().method_10550("money"));
        assertEquals(0, emeralds(p));
    }

    @Test
    void storeBuysWithMoneyAndDeletes() {
        Play p = new Play();
        p.link();
        p.nbt().method_10569("money", 100);
        p.open("Store");
        // With 100 money the first Buy gets one app, and its price comes off the money.
        p.clickText("Buy");
        p.tick(1);
        int[] apps = p.nbt().method_10561("apps");
        assertEquals(1, apps.length);
        App app = p.device().getApp(apps[0]);
        assertTrue(app.price > 0);
        assertEquals(100 - app.price, p.nbt().method_10550("money"));
        p.clickIcon("icons/ok");
        class_2499 mail = p.nbt().method_10554("mail", 8);
        assertEquals(2, mail.size());
        // The receipt is the second mail after the welcome one. It is headed EyeStore|Purchase|
        // and holds the name, a newline, then $ and the price.
        assertTrue(mail.method_10608(1).startsWith("EyeStore|Purchase|") && mail.method_10608(1).contains(app.name + "\n$" + app.price));
        p.tick(3);
        // The bought app is chosen by name on the Store screen and deleted, which empties the apps
        // array.
        p.clickText(app.name);
        p.clickText("Delete");
        p.tick(1);
        p.clickIcon("icons/ok");
        assertEquals(0, p.nbt().method_10561("apps").length);
    }

    @Test
    void storeRefusesWithoutMoney() {
        Play p = new Play();
        p.link();
        p.open("Store");
        p.clickText("Buy");
        p.tick(1);
        // With no money the Store refuses: no app is added and no receipt joins the welcome mail.
        assertTrue(p.shows("You don't have"), p.frame());
        assertEquals(0, p.nbt().method_10561("apps").length);
        assertEquals(1, p.nbt().method_10554("mail", 8).size());
    }
}
