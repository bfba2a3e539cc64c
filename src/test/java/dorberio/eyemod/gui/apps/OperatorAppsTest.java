/*
 * Runs the operator apps through their drawn screens and checks what they change in the world.
 * That covers warp and teleport positions, TNT explosions, X-ray scans, effects, time and weather,
 * and spawned entities. Helpers fill numbered text fields in order and click sliders and toggles
 * at offsets from their labels, so moving a label or rescaling a slider shifts the value picked.
 * Most tests start from Play.located because these apps need location on. Typed block coordinates
 * come out as block centres on x and z.
 */
package dorberio.eyemod.gui.apps;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1294;
import net.minecraft.class_1927;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_3222;

import dorberio.eyemod.Play;

// Package of the apps, so the X-ray test can read the map it scanned.
class OperatorAppsTest {
    static void at(Play p, double x, double y, double z, net.minecraft.class_1297 e) {
        // Exact equality on all three coordinates, compared in x, y, z order.
        assertEquals(List.of(x, y, z), List.of(e.method_23317(), e.method_23318(), e.method_23321()));
    }

    static void fields(Play p, int from, String... texts) {
        // Field from+i gets texts[i], so starting at 0 fills x, y and z, then any name field after
        // them.
        for (int i = 0; i < texts.length; i++) p.field(from + i, texts[i]);
    }

    @Test
    void warpTeleportsToWaypoint() {
        Play p = Play.located();
        class_2499 points = new class_2499();
        points.add(class_2519.method_23256("Home|10|70|-5|minecraft:overworld"));
        p.nbt().method_10566("points", points);
        p.open(AppWarp.class);
        p.clickText("Warp");
        // The waypoint 10, 70, -5 lands at 10.5, 70, -4.5: x and z move to the block centre, and y
        // stays.
        at(p, 10.5, 70, -4.5, p.player);
    }

    // Slider under the label that starts with label, clicked dx pixels from its left end.
    static void slide(Play p, String label, int below, int dx) {
        int[] b = p.box(label);
        // Clicks below+7 px under the label's top and dx px right of its left edge. A negative
        // below reaches a slider drawn above its label.
        p.click(b[0] + dx, b[1] + below + 7);
    }

    static void toggle(Play p, String label) {
        int[] b = p.box(label);
        // The toggle sits 15 px left of its label, on the label's top line.
        p.click(b[0] - 15, b[1]);
    }

    @Test
    void tntExplodesAfterFuseAtSpotWithSizeAndType() {
        Play p = Play.located();
        p.open(AppTnt.class);
        // Fills x, y and z, toggles Damage once, and sets the size slider 6 px in and the fuse
        // slider 9 px in.
        fields(p, 0, "5", "60", "5");
        toggle(p, "Damage");
        slide(p, "Size: ", 6, 6);
        slide(p, "Fuse: ", 6, 9);
        p.clickText("Explode");
        p.tick(15);
        // The fuse has not run out after 15 ticks but has by 25. The blast is centred on 5.5,
        // 60.5, 5.5 with power 3, has the type a single Damage toggle gives, and has the player as
        // its source.
        assertTrue(p.world().explosions.isEmpty());
        p.tick(10);
        class_1927 e = p.world().explosions.get(0);
        assertEquals(List.of(5.5, 60.5, 5.5, 3f), List.of(e.field_9195, e.field_9192, e.field_9189, e.field_9190));
        assertEquals(class_1927.class_4179.field_18686, e.field_9184);
        assertSame(p.player, e.field_9185);
    }

    @Test
    void tntCurrentPositionButtonSetsFieldsToTilde() {
        Play p = Play.located();
        p.open(AppTnt.class);
        p.clickIcon("icons/current");
        // The current-position icon writes "~" into all three fields, so three "~" texts are
        // drawn.
        assertEquals(3, p.count("text \"~\""));
    }

    @Test
    void tntFuseZeroAndDamageOffNoneClearItemsDestroyElseBreak() {
        Play p = Play.located();
        p.open(AppTnt.class);
        // Each Explode here fires within one tick. The three blasts record their types in order:
        // default settings, then Damage and Clear items both toggled, then Clear items switched
        // back off.
        p.clickText("Explode");
        p.tick(1);
        toggle(p, "Damage");
        toggle(p, "Clear items");
        p.clickText("Explode");
        p.tick(1);
        toggle(p, "Clear items");
        p.clickText("Explode");
        p.tick(1);
        assertEquals(List.of(class_1927.class_4179.field_18685, class_1927.class_4179.field_18687, class_1927.class_4179.field_18686),
            p.world().explosions.stream().map(e -> e.field_9184).toList());
    }

    static class_3222 alex(Play p) {
        class_3222 alex = p.client.method_1576().join("Alex");
        // Alex is moved to 30.5, 64, 30.5, well away from every teleport target used.
        alex.method_14251(p.world(), 30.5, 64, 30.5, 0, 0);
        return alex;
    }

    @Test
    void teleportRelativeAnotherPlayerAndToPlayer() {
        Play p = Play.located();
        class_3222 alex = alex(p);
        p.open(AppTeleport.class);
        // From the start at 0.5, 64, 0.5, ~5 and ~-3 give 5.5 and -2.5, and a bare ~ keeps 64.
        fields(p, 0, "~5", "~", "~-3");
        p.clickText("Teleport");
        at(p, 5.5, 64, -2.5, p.player);
        // A fourth field naming Alex moves him instead, leaving Steve at 5.5, 64, -2.5.
        fields(p, 0, "1", "70", "1", "Alex");
        p.clickText("Teleport");
        at(p, 1.5, 70, 1.5, alex);
        at(p, 5.5, 64, -2.5, p.player);
        // Player mode takes two names and moves the first player to the second.
        p.clickText("Player");
        fields(p, 0, "Steve", "Alex");
        p.clickText("Teleport");
        at(p, 1.5, 70, 1.5, p.player);
    }

    @Test
    void eachPositionFieldIsRelativeOnlyWithItsOwnTilde() {
        Play p = Play.located();
        p.open(AppTeleport.class);
        // Only fields holding ~ are relative. ~5 gives 5.5, 70 stays absolute, and ~ keeps z at
        // 0.5. In the next run, ~2 adds 2 to y 70, giving 72.
        fields(p, 0, "~5", "70", "~");
        p.clickText("Teleport");
        at(p, 5.5, 70, 0.5, p.player);
        fields(p, 0, "1", "~2", "-3");
        p.clickText("Teleport");
        at(p, 1.5, 72, -2.5, p.player);
    }

    @Test
    void xrayShowsOresAroundChosenYAndRescans() {
        Play p = Play.located();
        p.world().method_8501(new class_2338(3, 62, 3), class_2246.field_10442.method_9564());
        AppXRay x = p.open(AppXRay.class);
        // The block at 3, 62, 3 shows in the scan at map cell 3, 3 with this colour.
        assertEquals(0xffd6d01e, x.map.map.getColorXRay(3, 3));
        String scan = p.render().stream().filter(s -> s.startsWith("texture gl:")).findFirst().get();
        // Ten clicks on "-" leave the scan centre at y 54. The rescan no longer has that colour at
        // 3, 3 and draws a different texture.
        for (int i = 0; i < 10; i++) p.clickText("-");
        p.render();
        assertEquals(54, x.map.map.mid.method_10264());
        assertNotEquals(0xffd6d01e, x.map.map.getColorXRay(3, 3));
        assertFalse(p.render().contains(scan));
    }

    @Test
    void magicGivesEffectToChosenPlayer() {
        Play p = new Play();
        class_3222 alex = alex(p);
        p.open(AppMagic.class);
        p.field(0, "Alex");
        p.clickText("glowing");
        p.clickText("Give");
        // Only the named player gets the effect.
        assertTrue(alex.method_6059(class_1294.field_5912));
        assertFalse(p.player.method_6059(class_1294.field_5912));
    }

    @Test
    void worldSetTimeKeepsDayAndSetsWeather() {
        Play p = new Play();
        // 24001 ticks put the world past day 0, so Set Time can be seen to keep the day.
        for (int i = 0; i < 24001; i++) p.client.method_1574();
        p.open(AppWorld.class);
        // The slider sits 14 px above "Time: ", and 116 px in picks 12000. Set Time adds that to
        // the current day's 24000 rather than going back to day 0.
        slide(p, "Time: ", -14, 116);
        p.clickText("Set Time");
        assertEquals(24000 + 12000, p.world().method_8532());
        p.clickText("Rain");
        // Rain sets rain without thunder, Thunder adds thunder, and Clear stops rain.
        assertTrue(p.world().method_8419() && !p.world().method_8546());
        p.clickText("Thunder");
        assertTrue(p.world().method_8546());
        p.clickText("Clear");
        assertFalse(p.world().method_8419());
    }

    @Test
    void spawnerSpawnsChosenEntitiesAtPosition() {
        Play p = Play.located();
        p.open(AppSpawner.class);
        fields(p, 0, "3", "64", "3");
        p.clickText("chicken");
        // 31 px along the count slider picks 3. All three chickens spawn at the typed block's x
        // and z centre with y 64.
        slide(p, "Count: ", 10, 31);
        p.clickText("Spawn");
        assertEquals(List.of("entity.minecraft.chicken 3.50/64.00/3.50", "entity.minecraft.chicken 3.50/64.00/3.50", "entity.minecraft.chicken 3.50/64.00/3.50"),
            p.world().entities.stream().map(Object::toString).toList());
    }
}
