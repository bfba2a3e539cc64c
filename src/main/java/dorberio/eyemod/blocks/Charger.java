/*
 * Defines a block that stores a charge from 0 to 8 in its block state and exposes that charge to
 * comparators. Redstone power, checked at placement and on each neighbor update, sets ON. Each
 * random tick moves LEVEL one step up while powered, or one step down while unpowered. While
 * powered, the display tick now and then emits particles on faces that are not covered.
 */
package dorberio.eyemod.blocks;

import java.util.Random;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2390;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_4970;

public class Charger extends class_2248 {
    /**
     * Mirrors redstone power; only placement and neighbor updates write it, and the tick code does
     * not read it.
     */
    public static final class_2746 ON = class_2746.method_11825("on");
    public static final class_2758 LEVEL = class_2741.field_17586;
    public Charger(class_4970.class_2251 settings) {
        super(settings);
        // The default state starts with no charge and no power; both properties must be registered
        // in method_9515 for these method_11657 calls to work.
        this.method_9590(this.method_9595().method_11664().method_11657(LEVEL, 0).method_11657(ON, false));
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, Random random) {
        // nextInt(30) returns 0 to 29 and only 0 and 1 pass, so a powered block emits particles on
        // about 2 display ticks in 30.
        if(world.method_8479(pos) && world.field_9229.nextInt(30) <= 1) {
            spawnSmoke(world, pos);
        }
        super.method_9496(state, world, pos, random);
    }

    private static void spawnSmoke(class_1937 world, class_2338 pos) {
        Random random = world.field_9229;

        // Checks all six faces and skips any face covered by an opaque full cube. The face's own
        // axis is pushed just outside the block, so UP gives dy = 0.5 + 0.5625 * 1 = 1.0625 and
        // DOWN gives -0.0625, while the other two axes take a random 0 to 1 spread across the
        // face.
        for(class_2350 direction : class_2350.values()) {
            class_2338 blockPos = pos.method_10093(direction);
            if (!world.method_8320(blockPos).method_26216(world, blockPos)) {
                class_2350.class_2351 axis = direction.method_10166();
                double dx = axis == class_2350.class_2351.field_11048 ? 0.5D + 0.5625D * direction.method_10148() : random.nextFloat();
                double dy = axis == class_2350.class_2351.field_11052 ? 0.5D + 0.5625D * direction.method_10164() : random.nextFloat();
                double dz = axis == class_2350.class_2351.field_11051 ? 0.5D + 0.5625D * direction.method_10165() : random.nextFloat();
                world.method_8406(class_2390.field_11188, pos.method_10263() + dx, pos.method_10264() + dy, pos.method_10260() + dz, 0.0D, 0.0D, 0.0D);
            }

        }

    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {
        // Placement and neighbor updates use the same rule, so ON matches power from the moment
        // the block is placed.
        if (world.method_8479(pos)) {
            world.method_8501(pos, state.method_11657(ON, true));
        } else {
            world.method_8501(pos, state.method_11657(ON, false));
        }
        super.method_9567(world, pos, state, placer, itemStack);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify) {
        if (world.method_8479(pos)) {
            world.method_8501(pos, state.method_11657(ON, true));
        } else {
            world.method_8501(pos, state.method_11657(ON, false));
        }
        super.method_9612(state, world, pos, block, fromPos, notify);
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, Random random) {
        // powered: charge up to 8, unpowered: drain down to 0
        if(world.method_8479(pos)) {
            // Moves one step per random tick, so charging from 0 to full takes eight random ticks
            // while powered. The < 8 and > 0 guards keep LEVEL inside 0 to 8.
            if (state.method_11654(LEVEL) < 8) world.method_8501(pos, state.method_11657(LEVEL, state.method_11654(LEVEL) + 1));
        } else if (state.method_11654(LEVEL) > 0) world.method_8501(pos, state.method_11657(LEVEL, state.method_11654(LEVEL) - 1));
        super.method_9514(state, world, pos, random);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean method_9498(class_2680 state) {
        // Always reports comparator output, so method_9572 is used for every state.
        return true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        // The comparator reading equals the stored charge, 0 to 8.
        return state.method_11654(LEVEL);
    }

    /**
     * Registers the two properties that the constructor's default state sets.
     */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
        stateManager.method_11667(ON);
        stateManager.method_11667(LEVEL);
    }
}
