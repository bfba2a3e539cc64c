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
        return p.device().apps.stream().filter(a -> a.name.equals(name)).findFirst().get().id;
    }

    static boolean shows(Play p, String text) {
        return p.frame().contains("text \"" + text);
    }

    @Test
    void homeShowsStockAndBoughtAppsAndGatesThem() {
        Play p = new Play();
        p.open("Settings");
        assertFalse(shows(p, "Contacts"));
        p.nbt().method_10539("apps", new int[] {id(p, "Contacts"), id(p, "Maps")});
        App home = p.open("Mail");
        assertInstanceOf(AppHome.class, home);
        assertTrue(shows(p, "No EyeNet") && shows(p, "Contacts") && shows(p, "Store"), p.frame());
        p.clickIcon("icons/ok");
        assertInstanceOf(AppHome.class, p.open("Maps"));
        assertTrue(shows(p, "This app needs"), p.frame());
        p.nbt().method_10556("location", true);
        assertEquals("Maps", p.open("Maps").name);

        int contacts = id(p, "Contacts");
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(0);
        buf.method_10806(new int[] {contacts});
        buf.method_10794(new class_2487());
        ServerPlayNetworking.send(p.player, Eye.OPEN_DEVICE, buf);
        p.tick(1);
        p.device().openApp(contacts);
        p.tick(1);
        assertTrue(shows(p, "This app is disabled"), p.frame());
        p.clickIcon("homebutton");
        p.tick(1);
        assertTrue(shows(p, "Maps") && !shows(p, "Contacts"), p.frame());
    }

    @Test
    void operatorAppsHiddenFromOthers() {
        Play p = new Play();
        p.nbt().method_10539("apps", IntStream.range(0, 21).toArray());
        p.client.method_1576().method_3760().method_14604(p.player.method_7334());
        p.open("Settings");
        p.clickIcon("homebutton");
        p.tick(1);
        assertTrue(shows(p, "Notes"), p.frame());
        for (App app : p.device().apps) assertEquals(!app.op, shows(p, app.name + "\""), app.name);
    }

    @Test
    void statusBarShowsBatteryConnectionHelpAndCloses() {
        Play p = new Play();
        assertTrue(shows(p, "battery 100%") && shows(p, "connection 0"));
        p.tick(100);
        assertEquals(251, p.nbt().method_10550("battery"));
        assertTrue(shows(p, "battery 98%"), p.frame());
        p.link();
        p.tick(1);
        assertTrue(shows(p, "connection 3"), p.frame());
        p.clickIcon("icons/info");
        p.tick(1);
        assertTrue(shows(p, "This is the main"), p.frame());

        p.key(256);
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
        assertEquals(1, Photos.getPhotos().size());
        assertTrue(new File(p.dir(), "photos/" + Photos.getPhotos().get(0)).isFile());

        p.clickIcon("homebutton");
        p.tick(1);
        assertInstanceOf(AppHome.class, p.device().currentApp);
        assertTrue(shows(p, "Settings") && !shows(p, "Spawner"));
        p.clickIcon("arrowrightbutton");
        p.tick(1);
        assertTrue(shows(p, "Spawner") && !shows(p, "Settings"), p.frame());
        p.clickIcon("arrowleftbutton");
        p.tick(1);
        assertTrue(shows(p, "Settings"));

        p.key(256);
        p.client.field_1690.field_1868 = 3;
        p.nbt().method_10569("scale", 1);
        p.use();
        assertEquals(1, p.client.field_1690.field_1868);
        p.clickIcon("quitbutton");
        assertNull(p.client.field_1755);
        assertEquals(3, p.client.field_1690.field_1868);
    }
}
