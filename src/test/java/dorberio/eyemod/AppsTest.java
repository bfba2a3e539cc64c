/*
 * End-to-end tests of the device apps, driven through a Play harness. The harness opens an app,
 * clicks rendered text or icons, fills fields, ticks the game and reads the device stack's NBT.
 * Checks look for text and texture markers in the rendered frame and at the lists stored on the
 * stack, such as mail, contacts, points and notes. p.frame() is passed as the failure message so
 * that a failing check prints what was on screen.
 */
package dorberio.eyemod;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1972;
import net.minecraft.class_2499;

import dorberio.eyemod.gui.apps.*;
import dorberio.eyemod.util.Photos;

class AppsTest {
    @Test
    void mailListsOpensAndDeletes() {
        // The linked device starts with a welcome mail from "Eye". Opening it shows the sender and
        // subject, and Delete empties the "mail" list and removes the row. This is the only test
        // in the class that links before opening an app.
        Play p = new Play();
        p.link();
        p.open(AppMail.class);
        p.clickText("Eye: Welcome!");
        p.clickText("Open");
        assertTrue(p.shows("From: Eye") && p.shows("Subject: Welcome!"), p.frame());
        // The ok icon leaves the opened mail so that its row can be selected again.
        p.clickIcon("icons/ok");
        p.clickText("Eye: Welcome!");
        p.clickText("Delete");
        p.tick(2);
        assertEquals(0, p.nbt().method_10554("mail", 8).size());
        assertFalse(p.shows("Eye: Welcome!"));
    }

    /**
     * Types the name into the last field, index -1, and confirms. The refusal test reuses it with
     * bad names.
     */
    static void addContact(Play p, String name) {
        p.clickText("Add");
        p.field(-1, name);
        p.clickIcon("icons/ok");
        p.tick(2);
    }

    @Test
    void contactsAddListRemove() {
        Play p = new Play();
        p.open(AppContacts.class);
        addContact(p, "Alex");
        assertEquals("Alex", p.nbt().method_10554("contacts", 8).method_10608(0));
        // The trailing quote matches the end of a rendered text marker, so only a label that ends
        // in "Alex" counts.
        assertTrue(p.shows("Alex\""));
        p.clickIcon("icons/cancel");
        p.tick(2);
        assertEquals(0, p.nbt().method_10554("contacts", 8).size());
        assertFalse(p.shows("Alex\""));
    }

    @Test
    void contactNamesWithSpaceBarOrEmptyAreRefused() {
        Play p = new Play();
        p.open(AppContacts.class);
        // A space, a bar or an empty name each brings up the error and stores nothing. Ok
        // dismisses the error before the next try.
        for (String name : List.of("Al ex", "A|x", "")) {
            addContact(p, name);
            assertTrue(p.shows("Not a valid name!"), name);
            p.clickIcon("icons/ok");
            assertEquals(0, p.nbt().method_10554("contacts", 8).size(), name);
        }
    }

    @Test
    void clockCountdownStopwatchAndPause() {
        Play p = new Play();
        p.open(AppClock.class);
        p.clickText("Timer");
        // After 2 ticks the 2-second countdown shows 00:01. After 25 more it is done, and
        // EyeDevice has dropped it from the shared timer list.
        p.field(-1, "2");
        p.clickIcon("icons/ok");
        p.tick(2);
        assertTrue(p.shows("Timer - 00:01"), p.frame());
        p.tick(25);
        assertTrue(p.shows("Timer done!"), p.frame());
        assertTrue(Eye.DEVICE.timers.isEmpty());
        p.clickIcon("icons/ok");
        p.clickText("Stopwatch");
        // 42 ticks bring the stopwatch to 00:02. Once paused, 40 more ticks leave it unchanged.
        p.tick(42);
        assertTrue(p.shows("Stopwatch - 00:02"), p.frame());
        p.clickText("Stopwatch - 00:02");
        p.clickText("Pause");
        p.tick(40);
        assertTrue(p.shows("Stopwatch - 00:02"), p.frame());
    }

    @Test
    void clockRefusesSecondsThatAreNoNumber() {
        Play p = new Play();
        p.open(AppClock.class);
        p.clickText("Timer");
        // A non-number is refused before any timer is made.
        p.field(-1, "abc");
        p.clickIcon("icons/ok");
        assertTrue(p.shows("Not a valid number"), p.frame());
        assertTrue(Eye.DEVICE.timers.isEmpty());
    }

    @Test
    void photosNoneThenListedAndOpened() {
        Play p = new Play();
        p.open(AppPhotos.class);
        assertTrue(p.shows("No photos"));
        // The photo is written straight to the folder, so the app is opened again before it is
        // expected to list it.
        Photos.takeShot("shot");
        p.open(AppPhotos.class);
        assertFalse(p.shows("No photos"));
        // A "texture gl:" marker is a drawn photo texture. There is one while the photo is listed
        // and two once it is clicked open.
        assertEquals(1, p.count("texture gl:"));
        p.click(s -> s.startsWith("texture gl:"), 0);
        assertEquals(2, p.count("texture gl:"));
    }

    @Test
    void cameraHidesFrameTakesPhotoAndShowsFrameAgain() {
        Play p = new Play();
        p.open(AppCamera.class);
        // field_1842 of the client options is true while the camera is open, and the status bar is
        // not drawn. After the shutter it is false again and the status bar reappears.
        assertTrue(p.client.field_1690.field_1842);
        assertEquals(0, p.count("texture eyemod:textures/gui/statusbar.png"));
        p.clickText("Shutter");
        // The shutter leaves exactly one file in the photos folder under p.dir().
        assertEquals(1, new File(p.dir(), "photos").list().length);
        assertFalse(p.client.field_1690.field_1842);
        assertEquals(1, p.count("texture eyemod:textures/gui/statusbar.png"));
    }

    @Test
    void musicPlaysNextPreviousAndStops() {
        Play p = new Play();
        p.open(AppMusic.class);
        // This is the live list of sounds, so later checks see it change.
        List<?> playing = p.client.method_1483().playing;
        Music m = new Music();
        // The row starting "3. " is the third song, songs[2]. Right then goes to 4, and two lefts
        // go to 2, with only that song left playing.
        p.click(s -> s.startsWith("text \"3. "), -1);
        p.clickText("Play");
        assertEquals(List.of(m.songs[2].method_14833()), playing.stream().map(s -> ((net.minecraft.class_1113) s).method_4775()).toList());
        p.clickIcon("arrowrightbutton");
        assertTrue(p.shows("Song: 4. "));
        p.clickIcon("arrowleftbutton");
        p.clickIcon("arrowleftbutton");
        assertTrue(p.shows("Song: 2. "));
        assertEquals(m.songs[1].method_14833(), ((net.minecraft.class_1113) playing.get(0)).method_4775());
        assertEquals(1, playing.size());
        // After key 256 and a fresh use, the reopened app still shows song 2, and Stop empties the
        // playing list.
        p.key(256);
        p.use();
        p.open(AppMusic.class);
        assertTrue(p.shows("Song: 2. "));
        p.clickText("Stop");
        assertTrue(playing.isEmpty());
    }

    /**
     * Returns fields 2 and 4 of the player marker's space-split render line. The map test treats
     * these as its horizontal and vertical positions.
     */
    static int[] playerIcon(Play p) {
        String s = p.render().stream().filter(f -> f.startsWith("texture eyemod:textures/gui/icons/player.png")).findFirst().get();
        String[] t = s.split(" ");
        return new int[] {Integer.parseInt(t[2]), Integer.parseInt(t[4])};
    }

    @Test
    void mapsDrawnAroundPlayerWithWaypointsDragAndZoom() {
        // Play.located places the player at 0/64/0 in the overworld, as the waypoint and weather
        // tests show. "Broken" has too few fields and "Hell" is in another dimension, so neither
        // is drawn.
        Play p = Play.located();
        class_2499 points = new class_2499();
        for (String s : List.of("Home|5|64|5|minecraft:overworld", "Deep|5|-10|5|minecraft:overworld", "High|5|300|5|minecraft:overworld", "Broken|1|2", "Hell|5|64|5|minecraft:the_nether")) points.add(net.minecraft.class_2519.method_23256(s));
        p.nbt().method_10566("points", points);
        p.open(AppMaps.class);
        assertEquals(1, p.count("texture gl:"));
        assertTrue(p.shows("Home\""));
        assertFalse(p.shows("Broken\"") || p.shows("Hell\""));
        // the tint dims with height and stays opaque below 0 and above 255
        assertEquals(Set.of("ffbfbfbf", "ffffffff", "ff000000"), p.render().stream().filter(s -> s.startsWith("texture eyemod:textures/gui/icons/waypoint.png"))
            .map(s -> s.substring(s.length() - 8)).collect(Collectors.toSet()));
        int[] before = playerIcon(p);
        // Dragging 20 to the left moves the player marker left. One scroll step moves it 4 down.
        p.drag(90, 120, -20, 0);
        assertTrue(playerIcon(p)[0] < before[0]);
        p.scroll(90, 120, 1);
        assertEquals(before[1] + 4, playerIcon(p)[1]);
    }

    @Test
    void waypointsCreateListDelete() {
        Play p = Play.located();
        p.open(AppWaypoint.class);
        p.clickText("Add");
        p.field(-1, "Home");
        p.clickIcon("icons/ok");
        p.clickText("Create");
        p.tick(2);
        // A waypoint is stored as name|x|y|z|dimension, taken from the player's position.
        assertEquals("Home|0|64|0|minecraft:overworld", p.nbt().method_10554("points", 8).method_10608(0));
        assertTrue(p.shows("Home\"") && p.shows("0/64/0\""));
        p.clickIcon("icons/cancel");
        p.tick(2);
        assertEquals(0, p.nbt().method_10554("points", 8).size());
    }

    @Test
    void weatherShowsSunRainSnowThunderBiomeAndPosition() {
        Play p = Play.located();
        p.open(AppWeather.class);
        // The weather starts clear in plains. method_27910 with the rain flag gives rain, the
        // field_35117 biome turns that rain into snow, and the thunder flag gives thunder. The app
        // is reopened before each check.
        assertTrue(p.shows("Sunny") && p.shows("plains") && p.shows("0/64/0"), p.frame());
        p.world().method_27910(0, 6000, true, false);
        p.open(AppWeather.class);
        assertTrue(p.shows("Raining"));
        p.world().biome = class_1972.field_35117;
        p.open(AppWeather.class);
        assertTrue(p.shows("Snowing"));
        p.world().method_27910(0, 6000, true, true);
        p.open(AppWeather.class);
        assertTrue(p.shows("Thundering"));
    }

    @Test
    void consoleRunsTypedCommandAndRefusesEmptyField() {
        Play p = new Play();
        p.open(AppConsole.class);
        List<String> executed = p.client.method_1576().method_3734().executed;
        // Run with an empty field shows an error and executes nothing.
        p.clickText("Run");
        assertTrue(p.shows("Type a command first") && executed.isEmpty(), p.frame());
        p.clickIcon("icons/ok");
        // The leading slash is stripped, so "/time set day" is executed as "time set day".
        p.field(-1, "/time set day");
        p.clickText("Run");
        assertEquals(List.of("time set day"), executed);
    }

    @Test
    void notesAddOpenDelete() {
        Play p = new Play();
        p.open(AppNotes.class);
        p.clickText("Add");
        p.field(-1, "dig a shaft to y 11");
        p.clickIcon("icons/ok");
        p.tick(2);
        p.clickText("dig a shaft to y 11");
        p.clickText("Open");
        // Once opened, the note's text is drawn twice: in its row and in the opened view.
        assertEquals(2, p.count("text \"dig a shaft to y 11\""));
        p.clickIcon("icons/ok");
        p.clickText("dig a shaft to y 11");
        p.clickText("Delete");
        p.tick(2);
        assertEquals(0, p.nbt().method_10554("notes", 8).size());
    }
}
