/*
 * Defines a block whose RouterEntity queues messages and shows the state of that queue through
 * particles and comparators. Placement and neighbor updates copy redstone power into ON. The block
 * entity's server tick delivers messages and sets SMOKE and FIRE from the queue size, and the
 * display tick here turns those flags into particles. The comparator output is computed from the
 * live queue length.
 */
package dorberio.eyemod.blocks;

import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import dorberio.eyemod.Eye;

public class Router extends class_2237 implements class_2343 {
    /**
     * Mirrors redstone power; RouterEntity also clears it when an overload explosion happens.
     */
    public static final class_2746 ON = class_2746.method_11825("on");
    /**
     * RouterEntity.checkData is the only writer; it sets this flag whenever the queue holds at
     * least one message.
     */
    public static final class_2746 SMOKE = class_2746.method_11825("smoke");
    /**
     * RouterEntity.checkData sets this only when the queue holds more than 80 messages.
     */
    public static final class_2746 FIRE = class_2746.method_11825("fire");
    public Router(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9595().method_11664().method_11657(ON, false).method_11657(SMOKE, false).method_11657(FIRE, false));
    }

    /**
     * Adds no behavior; interaction goes straight to the parent class.
     */
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {

        return super.method_9534(state, world, pos, player, hand, hit);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {
        if (world.method_8479(pos)) {
            world.method_8501(pos, state.method_11657(ON, true));
        } else {
            world.method_8501(pos, state.method_11657(ON, false));
        }
        super.method_9567(world, pos, state, placer, itemStack);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, Random random) {
        // Reads the current world state rather than the passed state; smoke and fire can both
        // appear on the same tick.
        if(world.method_8320(pos).method_11654(SMOKE))
            spawnSmoke(world, pos);
        if(world.method_8320(pos).method_11654(FIRE))
            spawnFire(world, pos);
        super.method_9496(state, world, pos, random);
    }

    /**
     * Uses the charger's face placement: each face not covered by an opaque full cube gets one
     * particle 0.0625 outside it, spread randomly over the other two axes.
     */
    private static void spawnSmoke(class_1937 world, class_2338 pos) {
        Random random = world.field_9229;

        for(class_2350 direction : class_2350.values()) {
            class_2338 blockPos = pos.method_10093(direction);
            if (!world.method_8320(blockPos).method_26216(world, blockPos)) {
                class_2350.class_2351 axis = direction.method_10166();
                double dx = axis == class_2350.class_2351.field_11048 ? 0.5D + 0.5625D * direction.method_10148() : random.nextFloat();
                double dy = axis == class_2350.class_2351.field_11052 ? 0.5D + 0.5625D * direction.method_10164() : random.nextFloat();
                double dz = axis == class_2350.class_2351.field_11051 ? 0.5D + 0.5625D * direction.method_10165() : random.nextFloat();
                world.method_8406(class_2398.field_11251, pos.method_10263() + dx, pos.method_10264() + dy, pos.method_10260() + dz, 0.0D, 0.0D, 0.0D);
            }

        }

    }

    /**
     * Matches spawnSmoke except for the particle type passed to method_8406.
     */
    private static void spawnFire(class_1937 world, class_2338 pos) {
        Random random = world.field_9229;

        for(class_2350 direction : class_2350.values()) {
            class_2338 blockPos = pos.method_10093(direction);
            if (!world.method_8320(blockPos).method_26216(world, blockPos)) {
                class_2350.class_2351 axis = direction.method_10166();
                double dx = axis == class_2350.class_2351.field_11048 ? 0.5D + 0.5625D * direction.method_10148() : random.nextFloat();
                double dy = axis == class_2350.class_2351.field_11052 ? 0.5D + 0.5625D * direction.method_10164() : random.nextFloat();
                double dz = axis == class_2350.class_2351.field_11051 ? 0.5D + 0.5625D * direction.method_10165() : random.nextFloat();
                world.method_8406(class_2398.field_11240, pos.method_10263() + dx, pos.method_10264() + dy, pos.method_10260() + dz, 0.0D, 0.0D, 0.0D);
            }

        }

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

    /**
     * Each router gets its own block entity, which owns the message queue.
     */
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new RouterEntity(pos, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // Overrides the render type inherited from the block-entity base class.
        return class_2464.field_11458;
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // method_31618 hands back RouterEntity::tick only when type equals Eye.ROUTER_ENTITY, so a
        // block entity of any other type gets no ticker.
        return method_31618(type, Eye.ROUTER_ENTITY, RouterEntity::tick);
    }

    /**
     * Registers all three properties used by the constructor's default state and by
     * RouterEntity.checkData.
     */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
        stateManager.method_11667(ON);
        stateManager.method_11667(SMOKE);
        stateManager.method_11667(FIRE);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean method_9498(class_2680 state) {
        // Always reports comparator output.
        return true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        // comparator signal scales with the number of queued messages
        int size = 0;
        // If no RouterEntity is at pos, size stays 0 and the output is 0.
        if(world.method_8321(pos) instanceof RouterEntity entity) {
            size = entity.messages.size();
        }
        float per = (float) size /100;
        // Maps queue size to 0 to 15: 0 gives 0, 1 gives 1, 50 gives ceil(0.5 * 14) = 7, 98 gives
        // ceil(13.72) = 14, and 99 or more gives 15. The size == 1 branch returns the same 1 that
        // ceil(0.14) would.
        return (size >= 99) ? 15 : (size == 1) ? 1 : (int) Math.ceil(per * 14);
    }
}
