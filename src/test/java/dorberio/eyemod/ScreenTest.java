/*
 * Checks what the home screen and the frame around it show and do. Bought apps appear beside stock
 * ones, and apps needing a router or location stay closed with a notice. Apps listed in an
 * OPEN_DEVICE packet are disabled and hidden, and operator apps are hidden too. The tests also
 * cover the status bar, help, screenshot, page arrows and quit buttons, and the client option that
 * the device's scale replaces while open and restores on close.
 */
package dorberio.eyemod;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;

import dorberio.eyemod.gui.apps.App;
import dorberio.eyemod.gui.apps.AppHome;
import dorberio.eyemod.util.Photos;

class ScreenTest {
    static int id(Play p, String name) {
        // Finds an app's id by its name; get() fails the test if no app has that name.
        return p.device().apps.stream().filter(a -> a.name.equals(name)).findFirst().get().id;
    }

    @Test
    void homeShowsStockAndBoughtAppsAndGatesThem() {
        Play p = new Play();
        p.open("Settings");
        // Contacts is not bought yet, so home lists only stock apps.
        assertFalse(p.shows("Contacts"));
        p.nbt().method_10539("apps", new int[] {id(p, "Contacts"), id(p, "Maps")});
        // Mail needs a router, so with none linked the device stays on home and shows "No EyeNet",
        // which icons/ok dismisses.
        App home = p.open("Mail");
        assertInstanceOf(AppHome.class, home);
        assertTrue(p.shows("No EyeNet") && p.shows("Contacts") && p.shows("Store"), p.frame());
        p.clickIcon("icons/ok");
        assertInstanceOf(AppHome.class, p.open("Maps"));
        // Maps needs location; once location is on, the same call opens it.
        assertTrue(p.shows("This app needs"), p.frame());
        p.nbt().method_10556("location", true);
        assertEquals("Maps", p.open("Maps").name);

        int contacts = id(p, "Contacts");
        class_2540 buf = PacketByteBufs.create();
        // A packet like the one that opens the device, with Contacts in its int array. After it
        // arrives, Contacts opens to a disabled notice and home stops listing it.
        buf.writeInt(0);
        buf.method_10806(new int[] {contacts});
        buf.method_10794(new class_2487());
        ServerPlayNetworking.send(p.player, Eye.OPEN_DEVICE, buf);
        p.tick(1);
        p.device().openApp(contacts);
        p.tick(1);
        assertTrue(p.shows("This app is disabled"), p.frame());
        p.clickIcon("homebutton");
        p.tick(1);
        assertTrue(p.shows("Maps") && !p.shows("Contacts"), p.frame());
    }

    @Test
    void operatorAppsHiddenFromOthers() {
        Play p = new Play();
        p.nbt().method_10539("apps", IntStream.range(0, 21).toArray());
        p.client.method_1576().method_3760().method_14604(p.player.method_7334());
        p.open("Settings");
        p.clickIcon("homebutton");
        p.tick(1);
        assertTrue(p.shows("Notes"), p.frame());
        // The trailing quote makes shows match the whole name, so each app's name is drawn exactly
        // when its op flag is false.
        for (App app : p.device().apps) assertEquals(!app.op, p.shows(app.name + "\""), app.name);
    }

    @Test
    void statusBarShowsBatteryConnectionHelpAndCloses() {
        Play p = new Play();
        assertTrue(p.shows("battery 100%") && p.shows("connection 0"));
        p.tick(100);
        // 100 ticks drain the battery to 251, and the bar reads 98%.
        assertEquals(251, p.nbt().method_10550("battery"));
        assertTrue(p.shows("battery 98%"), p.frame());
        p.link();
        p.tick(1);
        // Linking a powered router raises the shown connection from 0 to 3.
        assertTrue(p.shows("connection 3"), p.frame());
        p.clickIcon("icons/info");
        p.tick(1);
        assertTrue(p.shows("This is the main"), p.frame());

        p.key(256);
        // The option is 3 before opening. The device's scale 2 replaces it while open, and both
        // key 256 and the CLOSE_DEVICE packet put 3 back.
        p.client.field_1690.field_1868 = 3;
        p.nbt().method_10569("scale", 2);
        p.use();
        assertEquals(2, p.client.field_1690.field_1868);
        p.key(256);
        assertNull(p.client.field_1755);
        assertEquals(3, p.client.field_1690.field_1868);
        p.use();
        ServerPlayNetworking.send(p.player, Eye.CLOSE_DEVICE, PacketByteBufs.create());
        assertNull(p.client.field_1755);
        assertEquals(3, p.client.field_1690.field_1868);
    }

    @Test
    void frameButtons() {
        Play p = new Play();
        p.nbt().method_10539("apps", IntStream.range(0, 21).toArray());
        p.clickIcon("screenshotbutton");
        // The screenshot button saves one photo into the photos folder under the client directory.
        assertEquals(1, Photos.getPhotos().size());
        assertTrue(new File(p.dir(), "photos/" + Photos.getPhotos().get(0)).isFile());

        p.clickIcon("homebutton");
        p.tick(1);
        assertInstanceOf(AppHome.class, p.device().currentApp);
        assertTrue(p.shows("Settings") && !p.shows("Spawner"));
        // With all 21 apps bought, Spawner sits on the second home page, which the right arrow
        // reaches.
        p.clickIcon("arrowrightbutton");
        p.tick(1);
        assertTrue(p.shows("Spawner") && !p.shows("Settings"), p.frame());
        p.clickIcon("arrowleftbutton");
        p.tick(1);
        assertTrue(p.shows("Settings"));

        p.key(256);
        p.client.field_1690.field_1868 = 3;
        p.nbt().method_10569("scale", 1);
        p.use();
        assertEquals(1, p.client.field_1690.field_1868);
        // The quit button closes the screen and restores the option, just as closing by key does.
        p.clickIcon("quitbutton");
        assertNull(p.client.field_1755);
        assertEquals(3, p.client.field_1690.field_1868);
    }
}
