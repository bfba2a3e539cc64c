/*
 * Checks the device's lock screen, one-time welcome, Face ID, tick-driven timers and clock through
 * Play. Play starts each test with an open device after one tick. Results are read back from the
 * held device's data and from the drawn frame.
 */
package dorberio.eyemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1799;

import dorberio.eyemod.gui.apps.AppHome;
import dorberio.eyemod.gui.apps.AppStart;
import dorberio.eyemod.util.Timer;

class DeviceTest {
    @Test
    void startOpensLockScreenAndWelcomesOnce() {
        Play p = new Play();
        assertInstanceOf(AppStart.class, p.device().currentApp);
        assertTrue(p.frame().contains("text \"08:00\"") && p.frame().contains("text \"Day 0\""), p.frame());
        assertEquals("Steve", p.nbt().method_10558("user"));
        // The first open clears the "new" flag and leaves exactly one mail, so closing and
        // reopening below must not add a second.
        assertFalse(p.nbt().method_10545("new"));
        assertEquals(1, p.nbt().method_10554("mail", 8).size());
        p.key(256);
        p.use();
        assertNotNull(p.device());
        assertEquals(1, p.nbt().method_10554("mail", 8).size());
    }

    @Test
    void faceIdKeepsOthersLocked() {
        Play p = new Play();
        p.nbt().method_10556("faceid", true);
        p.key(256);
        p.use();
        assertTrue(p.frame().contains("\"unlocked\""));
        p.clickIcon("homebutton");
        assertInstanceOf(AppHome.class, p.device().currentApp);

        // A different stored user makes the device someone else's, so Face ID must not unlock it,
        // and the home button stays on the start screen.
        p.nbt().method_10582("user", "Alex");
        p.key(256);
        p.use();
        assertTrue(p.frame().contains("\"locked\""), p.frame());
        p.clickIcon("homebutton");
        assertInstanceOf(AppStart.class, p.device().currentApp);
    }

    @Test
    void timersTickWithTheDevice() {
        Play p = new Play();
        int[] runs = {0};
        Timer countdown = new Timer("Timer", () -> runs[0]++, 2);
        Timer watch = new Timer("Stopwatch", () -> {}, 0).isStopwatch();
        Timer paused = new Timer("Timer", () -> runs[0] += 10, 1);
        paused.pause = true;
        p.device().addTimer(countdown);
        p.device().addTimer(watch);
        p.device().addTimer(paused);
        // Fifteen ticks is too early for the countdown, but by 25 ticks it has fired once and been
        // dropped from the list. The paused timer still reads its one second.
        p.tick(15);
        assertEquals(0, runs[0]);
        p.tick(10);
        assertEquals(1, runs[0]);
        assertEquals(List.of(watch, paused), p.device().getTimers());
        assertEquals("00:01", watch.getTime());
        assertEquals("00:01", paused.getTime());
        p.tick(40);
        assertEquals("00:03", watch.getTime());
        assertEquals(1, runs[0]);
        paused.pause = false;
        // Once unpaused, the one-second timer fires within two ticks and adds 10, giving 11.
        p.tick(2);
        assertEquals(11, runs[0]);
    }

    @Test
    void timersAndDrainRunOnceATickWithASpareDevice() {
        Play p = new Play();
        p.player.method_31548().method_7394(new class_1799(Eye.DEVICE));
        Timer watch = new Timer("Stopwatch", () -> {}, 0).isStopwatch();
        p.device().addTimer(watch);
        p.tick(100);
        assertEquals("00:05", watch.getTime());
        // A second device in the inventory must not double the work: 100 ticks still give five
        // stopwatch seconds and the same battery of 251 as one device.
        assertEquals(251, p.nbt().method_10550("battery"));
    }

    @Test
    void clockReadsTimesBeforeEightOnDayZero() {
        Play p = new Play();
        // Day zero opens at 08:00, so going back 6000 ticks reads 02:00, which is six hours at
        // 1000 ticks an hour.
        p.world().method_29199(-6000);
        p.tick(1);
        assertTrue(p.frame().contains("text \"02:00\""), p.frame());
    }
}
