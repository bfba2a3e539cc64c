package dorberio.eyemod;

import static dorberio.eyemod.Ui.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1972;
import net.minecraft.class_2499;

import dorberio.eyemod.gui.apps.*;
import dorberio.eyemod.util.Photos;

class AppsTest {
    static Play located() {
        Play p = new Play();
        p.nbt().method_10556("location", true);
        return p;
    }

    @Test
    void mailListsOpensAndDeletes() {
        Play p = new Play();
        connect(p);
        open(p, AppMail.class);
        click(p, "Eye: Welcome!");
        click(p, "Open");
        assertTrue(shows(p, "From: Eye") && shows(p, "Subject: Welcome!"), p.frame());
        icon(p, "icons/ok");
        click(p, "Eye: Welcome!");
        click(p, "Delete");
        p.tick(2);
        assertEquals(0, p.nbt().method_10554("mail", 8).size());
        assertFalse(shows(p, "Eye: Welcome!"));
    }

    static void addContact(Play p, String name) {
        click(p, "Add");
        field(p, -1, name);
        icon(p, "icons/ok");
        p.tick(2);
    }

    @Test
    void contactsAddListRemove() {
        Play p = new Play();
        open(p, AppContacts.class);
        addContact(p, "Alex");
        assertEquals("Alex", p.nbt().method_10554("contacts", 8).method_10608(0));
        assertTrue(shows(p, "Alex\""));
        icon(p, "icons/cancel");
        p.tick(2);
        assertEquals(0, p.nbt().method_10554("contacts", 8).size());
        assertFalse(shows(p, "Alex\""));
    }

    @Test
    void contactNamesWithSpaceBarOrEmptyAreRefused() {
        Play p = new Play();
        open(p, AppContacts.class);
        for (String name : List.of("Al ex", "A|x", "")) {
            addContact(p, name);
            assertTrue(shows(p, "Not a valid name!"), name);
            icon(p, "icons/ok");
            assertEquals(0, p.nbt().method_10554("contacts", 8).size(), name);
        }
    }

    @Test
    void clockCountdownStopwatchAndPause() {
        Play p = new Play();
        open(p, AppClock.class);
        click(p, "Timer");
        field(p, -1, "2");
        icon(p, "icons/ok");
        p.tick(2);
        assertTrue(shows(p, "Timer - 00:01"), p.frame());
        p.tick(25);
        assertTrue(shows(p, "Timer done!"), p.frame());
        assertTrue(Eye.DEVICE.timers.isEmpty());
        icon(p, "icons/ok");
        click(p, "Stopwatch");
        p.tick(42);
        assertTrue(shows(p, "Stopwatch - 00:02"), p.frame());
        click(p, "Stopwatch - 00:02");
        click(p, "Pause");
        p.tick(40);
        assertTrue(shows(p, "Stopwatch - 00:02"), p.frame());
    }

    @Test
    void clockRefusesSecondsThatAreNoNumber() {
        Play p = new Play();
        open(p, AppClock.class);
        click(p, "Timer");
        field(p, -1, "abc");
        icon(p, "icons/ok");
        assertTrue(shows(p, "Not a valid number"), p.frame());
        assertTrue(Eye.DEVICE.timers.isEmpty());
    }

    @Test
    void photosNoneThenListedAndOpened() {
        Play p = new Play();
        open(p, AppPhotos.class);
        assertTrue(shows(p, "No photos"));
        Photos.takeShot("shot");
        open(p, AppPhotos.class);
        assertFalse(shows(p, "No photos"));
        assertEquals(1, count(p, "texture gl:"));
        click(p, s -> s.startsWith("texture gl:"), 0);
        assertEquals(2, count(p, "texture gl:"));
    }

    @Test
    void cameraHidesFrameTakesPhotoAndShowsFrameAgain() {
        Play p = new Play();
        open(p, AppCamera.class);
        assertTrue(p.client.field_1690.field_1842);
        assertEquals(0, count(p, "texture eyemod:textures/gui/statusbar.png"));
        click(p, "Shutter");
        assertEquals(1, new File(p.dir(), "photos").list().length);
        assertFalse(p.client.field_1690.field_1842);
        assertEquals(1, count(p, "texture eyemod:textures/gui/statusbar.png"));
    }

    @Test
    void musicPlaysNextPreviousAndStops() {
        Play p = new Play();
        open(p, AppMusic.class);
        List<?> playing = p.client.method_1483().playing;
        Music m = new Music();
        click(p, s -> s.startsWith("text \"3. "), -1);
        click(p, "Play");
        assertEquals(List.of(m.songs[2].method_14833()), playing.stream().map(s -> ((net.minecraft.class_1113) s).method_4775()).toList());
        icon(p, "arrowrightbutton");
        assertTrue(shows(p, "Song: 4. "));
        icon(p, "arrowleftbutton");
        icon(p, "arrowleftbutton");
        assertTrue(shows(p, "Song: 2. "));
        assertEquals(m.songs[1].method_14833(), ((net.minecraft.class_1113) playing.get(0)).method_4775());
        assertEquals(1, playing.size());
        click(p, "Stop");
        assertTrue(playing.isEmpty());
    }

    static int[] playerIcon(Play p) {
        String s = frame(p).stream().filter(f -> f.startsWith("texture eyemod:textures/gui/icons/player.png")).findFirst().get();
        String[] t = s.split(" ");
        return new int[] {Integer.parseInt(t[2]), Integer.parseInt(t[4])};
    }

    @Test
    void mapsDrawnAroundPlayerWithWaypointsDragAndZoom() {
        Play p = located();
        class_2499 points = new class_2499();
        for (String s : List.of("Home|5|64|5|minecraft:overworld", "Broken|1|2", "Hell|5|64|5|minecraft:the_nether")) points.add(net.minecraft.class_2519.method_23256(s));
        p.nbt().method_10566("points", points);
        open(p, AppMaps.class);
        assertEquals(1, count(p, "texture gl:"));
        assertTrue(shows(p, "Home\""));
        assertFalse(shows(p, "Broken\"") || shows(p, "Hell\""));
        int[] before = playerIcon(p);
        p.drag(90, 120, -20, 0);
        assertTrue(playerIcon(p)[0] < before[0]);
        p.scroll(90, 120, 1);
        assertEquals(before[1] + 4, playerIcon(p)[1]);
    }

    @Test
    void waypointsCreateListDelete() {
        Play p = located();
        open(p, AppWaypoint.class);
        click(p, "Add");
        field(p, -1, "Home");
        icon(p, "icons/ok");
        click(p, "Create");
        p.tick(2);
        assertEquals("Home|0|64|0|minecraft:overworld", p.nbt().method_10554("points", 8).method_10608(0));
        assertTrue(shows(p, "Home\"") && shows(p, "0/64/0\""));
        icon(p, "icons/cancel");
        p.tick(2);
        assertEquals(0, p.nbt().method_10554("points", 8).size());
    }

    @Test
    void weatherShowsSunRainSnowThunderBiomeAndPosition() {
        Play p = located();
        open(p, AppWeather.class);
        assertTrue(shows(p, "Sunny") && shows(p, "plains") && shows(p, "0/64/0"), p.frame());
        p.world().method_27910(0, 6000, true, false);
        open(p, AppWeather.class);
        assertTrue(shows(p, "Raining"));
        p.world().biome = class_1972.field_35117;
        open(p, AppWeather.class);
        assertTrue(shows(p, "Snowing"));
        p.world().method_27910(0, 6000, true, true);
        open(p, AppWeather.class);
        assertTrue(shows(p, "Thundering"));
    }

    @Test
    void consoleRunsTypedCommandAndRefusesEmptyField() {
        Play p = new Play();
        open(p, AppConsole.class);
        List<String> executed = p.client.method_1576().method_3734().executed;
        click(p, "Run");
        assertTrue(shows(p, "Type a command first") && executed.isEmpty(), p.frame());
        icon(p, "icons/ok");
        field(p, -1, "/time set day");
        click(p, "Run");
        assertEquals(List.of("time set day"), executed);
    }

    @Test
    void notesAddOpenDelete() {
        Play p = new Play();
        open(p, AppNotes.class);
        click(p, "Add");
        field(p, -1, "buy milk");
        icon(p, "icons/ok");
        p.tick(2);
        click(p, "buy milk");
        click(p, "Open");
        assertEquals(2, count(p, "text \"buy milk\""));
        icon(p, "icons/ok");
        click(p, "buy milk");
        click(p, "Delete");
        p.tick(2);
        assertEquals(0, p.nbt().method_10554("notes", 8).size());
    }
}
