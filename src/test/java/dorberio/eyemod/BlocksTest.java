/*
 * Tests the charger and router blocks through the Play harness. It places blocks at a power level,
 * runs random ticks and game ticks, uses the device on them, and reads block state properties,
 * comparator output and the router's message queue.
 */
package dorberio.eyemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.*;

import dorberio.eyemod.blocks.Charger;
import dorberio.eyemod.blocks.Router;
import dorberio.eyemod.blocks.RouterEntity;
import dorberio.eyemod.util.Message;

class BlocksTest {
    /**
     * Asks the block at pos for its comparator output through method_9572.
     */
    static int comparator(Play p, class_2338 pos) {
        class_2680 s = p.world().method_8320(pos);
        return s.method_26204().method_9572(s, p.world(), pos);
    }

    /**
     * Reads one block state property at pos, typed by the property.
     */
    static <T extends Comparable<T>> T get(Play p, class_2338 pos, class_2769<T> property) {
        return p.world().method_8320(pos).method_11654(property);
    }

    static List<String> senders(RouterEntity r) {
        return r.messages.stream().map(Message::getSender).toList();
    }

    @Test
    void chargerFollowsPowerAndChargesTheDevice() {
        Play p = new Play();
        // Placed with power 15, the charger is on. Ten random ticks leave it at level 8, with
        // comparator output equal to the level.
        class_2338 pos = p.place(Eye.CHARGER, 2, 64, 2, 15);
        assertTrue(get(p, pos, Charger.ON));
        for (int i = 0; i < 10; i++) p.world().randomTickAll();
        assertEquals(8, get(p, pos, Charger.LEVEL));
        assertEquals(8, comparator(p, pos));
        p.tick(100);
        assertFalse(p.world().particles.isEmpty());

        // Battery 200 needs 2 levels: it is filled to 256 and the charger drops from 8 to 6.
        // Battery 0 needs 8 levels but only 6 remain, which gives 6*32 = 192 and leaves level 0.
        p.nbt().method_10569("battery", 200);
        p.useOn(pos);
        assertEquals(256, p.nbt().method_10550("battery"));
        assertEquals(6, get(p, pos, Charger.LEVEL));
        p.nbt().method_10569("battery", 0);
        p.useOn(pos);
        assertEquals(192, p.nbt().method_10550("battery"));
        assertEquals(0, comparator(p, pos));

        // A power pulse followed by no power turns the charger off, and after three more random
        // ticks its level is 0.
        p.world().setPower(pos, 15);
        p.world().randomTickAll();
        p.world().setPower(pos, 0);
        assertFalse(get(p, pos, Charger.ON));
        for (int i = 0; i < 3; i++) p.world().randomTickAll();
        assertEquals(0, get(p, pos, Charger.LEVEL));
    }

    @Test
    void connectionFromDistanceAndPower() {
        Play p = new Play();
        // Each case is distance along z, router power and expected connection. Distances 10, 100,
        // 200 and 300 at full power give 3, 2, 1 and 0, and an unpowered router gives 0 even at
        // 12.
        int[][] cases = {{10, 15, 3}, {100, 15, 2}, {200, 15, 1}, {300, 15, 0}, {12, 0, 0}};
        for (int[] c : cases) {
            // Using the device on each new router rewrites the stored "router" position.
            class_2338 pos = p.place(Eye.ROUTER, 0, 64, c[0], c[1]);
            p.useOn(pos);
            assertArrayEquals(new int[] {0, 64, c[0]}, p.nbt().method_10561("router"));
            assertEquals(c[2], p.device().getConnection(), "distance " + c[0] + " power " + c[1]);
        }
    }

    @Test
    void undeliveredGoesToTheBackAndQueueIsSaved() {
        Play p = new Play();
        class_2338 pos = p.link();
        RouterEntity router = (RouterEntity) p.world().method_8321(pos);
        router.storeMessage(new Message("A", "Nobody", "1"));
        router.storeMessage(new Message("B", "Nobody", "2"));
        // The test waits up to 200 ticks for the router to move past A. An undeliverable message
        // goes to the back, so B leads.
        for (int i = 0; i < 200 && senders(router).get(0).equals("A"); i++) p.tick(1);
        assertEquals(List.of("B", "A"), senders(router));

        // A fresh entity loaded from the saved data of method_38244 keeps the same order.
        RouterEntity loaded = new RouterEntity(pos, p.world().method_8320(pos));
        loaded.method_11014(router.method_38244());
        assertEquals(List.of("B", "A"), senders(loaded));
    }

    @Test
    void comparatorAndSmokeFireFollowTheQueue() {
        Play p = new Play();
        // Each case is queued messages and expected comparator output: 0→0, 1→1, 50→7, 81→12 and
        // 99→15. SMOKE is on with any queued message, FIRE only above 80, and SMOKE goes off once
        // the queue is emptied.
        int[][] cases = {{0, 0}, {1, 1}, {50, 7}, {81, 12}, {99, 15}};
        for (int[] c : cases) {
            class_2338 pos = p.place(Eye.ROUTER, c[0], 64, 3, 0);
            RouterEntity router = (RouterEntity) p.world().method_8321(pos);
            for (int i = 0; i < c[0]; i++) router.storeMessage(new Message("A", "Nobody", "" + i));
            p.tick(1);
            assertEquals(c[1], comparator(p, pos), c[0] + " messages");
            assertEquals(c[0] > 0, get(p, pos, Router.SMOKE));
            assertEquals(c[0] > 80, get(p, pos, Router.FIRE));
            router.messages.clear();
            p.tick(1);
            assertFalse(get(p, pos, Router.SMOKE));
        }
    }

    @Test
    void overflowExplodesAndKeeps61() {
        Play p = new Play();
        class_2338 pos = p.place(Eye.ROUTER, 0, 64, 3, 15);
        RouterEntity router = (RouterEntity) p.world().method_8321(pos);
        // 101 messages overflow the router. That causes one explosion, cuts the queue to 61, keeps
        // the same block entity in place and turns the router off.
        for (int i = 0; i < 101; i++) router.storeMessage(new Message("A", "Nobody", "" + i));
        p.tick(1);
        assertEquals(1, p.world().explosions.size());
        assertEquals(61, router.messages.size());
        assertSame(router, p.world().method_8321(pos));
        assertFalse(get(p, pos, Router.ON));
    }

    @Test
    void aNeverUsedDeviceIsNobodysAndDeliveryGoesOn() {
        Play p = new Play();
        class_2338 pos = p.link();
        // Alex uses a device once, so that stack is Alex's.
        class_3222 alex = p.client.method_1576().join("Alex");
        alex.method_31548().method_7394(new class_1799(Eye.DEVICE));
        Eye.DEVICE.method_7836(alex.field_6002, alex, class_1268.field_5808);
        // The harness player gets a device that was never used, so it has no "user" tag. Delivery
        // to Alex must still finish within 200 ticks.
        p.player.method_31548().method_7394(new class_1799(Eye.DEVICE));
        RouterEntity router = (RouterEntity) p.world().method_8321(pos);
        router.storeMessage(new Message("Steve", "Alex", "hi"));
        for (int i = 0; i < 200 && !router.messages.isEmpty(); i++) p.tick(1);
        assertTrue(router.messages.isEmpty());
    }
}
