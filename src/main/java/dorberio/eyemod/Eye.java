/*
 * Registers the eyemod blocks, their block items, the device item and a block entity type, then
 * attaches a server-side receiver to each packet channel id declared below. Every receiver reads
 * all of its fields from the buffer inside the handler call itself, then hands the world changes
 * to server.execute so they run as a task on the server. The static ROUTER, CHARGER, DEVICE and
 * ROUTER_ENTITY fields are set only by onInitialize and stay null before it runs. The channel ids
 * are shared with EyeClient and the apps, and each sender must write fields in the order the
 * matching receiver reads them.
 */
package dorberio.eyemod;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1927;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3614;
import net.minecraft.class_4970;
import net.minecraft.server.MinecraftServer;

import dorberio.eyemod.blocks.Charger;
import dorberio.eyemod.blocks.Router;
import dorberio.eyemod.blocks.RouterEntity;
import dorberio.eyemod.items.EyeDevice;
import dorberio.eyemod.util.Message;

public class Eye implements ModInitializer {
    public static Router ROUTER;
    public static Charger CHARGER;
    public static EyeDevice DEVICE;
    public static class_2591<RouterEntity> ROUTER_ENTITY;

    /**
     * The channel ids are built when the class loads, so the client side can use them without
     * onInitialize having run. For MAGIC, AppMagic writes a string then an identifier, the order
     * read in that receiver.
     */
    public static final class_2960 NBT_SET = id("nbt_set");
    public static final class_2960 CLEAR_ROUTER = id("clear_router");
    public static final class_2960 TELEPORT = id("teleport");
    public static final class_2960 TELEPORT_PLAYER = id("teleport_player");
    public static final class_2960 EXPLODE = id("explode");
    public static final class_2960 SET_TIME = id("set_time");
    public static final class_2960 SET_WEATHER = id("set_weather");
    public static final class_2960 CLOSE_DEVICE = id("close_device");
    public static final class_2960 OPEN_DEVICE = id("open_device");
    public static final class_2960 SEND_MESSAGE = id("send_message");
    public static final class_2960 TRADE_EMERALDS = id("trade_emeralds");
    public static final class_2960 SPAWN = id("spawn");
    public static final class_2960 MAGIC = id("magic");

    /**
     * Every id is in the "eyemod" namespace; for example, id("router") gives eyemod:router.
     */
    static class_2960 id(String name) {
        return new class_2960("eyemod", name);
    }

    @Override
    public void onInitialize() {
        ROUTER = class_2378.method_10230(class_2378.field_11146, id("router"), new Router(class_4970.class_2251.method_9637(class_3614.field_15953)));
        CHARGER = class_2378.method_10230(class_2378.field_11146, id("charger"), new Charger(class_4970.class_2251.method_9637(class_3614.field_15953).method_9640()));
        // The two block items are registered under the same ids as their blocks, but in
        // field_11142 instead of field_11146.
        class_2378.method_10230(class_2378.field_11142, id("router"), new class_1747(ROUTER, new class_1792.class_1793()));
        class_2378.method_10230(class_2378.field_11142, id("charger"), new class_1747(CHARGER, new class_1792.class_1793()));
        DEVICE = class_2378.method_10230(class_2378.field_11142, id("device"), new EyeDevice(new class_1792.class_1793().method_7889(1)));
        ROUTER_ENTITY = class_2378.method_10230(class_2378.field_11137, id("router"), class_2591.class_2592.method_20528(RouterEntity::new, ROUTER).method_11034(null));

        // The hand is chosen and the stack fetched now, but the compound is applied later on the
        // server. The EyeDevice check runs on that same stack object. 1 selects field_5810 and any
        // other value selects field_5808.
        ServerPlayNetworking.registerGlobalReceiver(NBT_SET, (server, player, handler, buf, sender) -> {
            class_2487 nbt = buf.method_10798();
            class_1799 stack = player.method_5998(buf.readInt() == 1 ? class_1268.field_5810 : class_1268.field_5808);
            server.execute(() -> {
                if (stack.method_7909() instanceof EyeDevice) stack.method_7980(nbt);
            });
        });
        ServerPlayNetworking.registerGlobalReceiver(CLEAR_ROUTER, (server, player, handler, buf, sender) -> {
            class_2338 pos = buf.method_10811();
            String user = buf.method_19772();
            server.execute(() -> {
                // Removes every stored message whose sender equals the given user, and does
                // nothing when no RouterEntity is at pos.
                if (player.field_6002.method_8321(pos) instanceof RouterEntity router) router.messages.removeIf(m -> m.getSender().equals(user));
            });
        });
        ServerPlayNetworking.registerGlobalReceiver(SEND_MESSAGE, (server, player, handler, buf, sender) -> {
            class_2338 pos = buf.method_10811();
            // The message is decoded from the compound before scheduling, so the task works on a
            // finished Message.
            Message message = Message.getMessage(buf.method_10798());
            server.execute(() -> {
                if (player.field_6002.method_8321(pos) instanceof RouterEntity router) router.storeMessage(message);
            });
        });
        ServerPlayNetworking.registerGlobalReceiver(TELEPORT, (server, player, handler, buf, sender) -> {
            class_2338 pos = buf.method_10811();
            // world returns null for an unknown id; the task then does nothing, and it does the
            // same when no player has that name.
            class_3218 world = world(server, buf.method_10810());
            String name = buf.method_19772();
            server.execute(() -> {
                class_3222 p = server.method_3760().method_14566(name);
                // The player lands at the middle of the block in x and z, at the block's own y,
                // and keeps its own method_36454 and method_36455 values.
                if (p != null && world != null) p.method_14251(world, pos.method_10263() + .5, pos.method_10264(), pos.method_10260() + .5, p.method_36454(), p.method_36455());
            });
        });
        ServerPlayNetworking.registerGlobalReceiver(TELEPORT_PLAYER, (server, player, handler, buf, sender) -> {
            String target = buf.method_19772();
            String name = buf.method_19772();
            server.execute(() -> {
                class_3222 t = server.method_3760().method_14566(target);
                class_3222 p = server.method_3760().method_14566(name);
                // Moves the player called name into the world and position of the player called
                // target. Nothing happens unless both are found.
                if (t != null && p != null) p.method_14251((class_3218) t.field_6002, t.method_23317(), t.method_23318(), t.method_23321(), p.method_36454(), p.method_36455());
            });
        });
        ServerPlayNetworking.registerGlobalReceiver(EXPLODE, (server, player, handler, buf, sender) -> {
            class_2338 pos = buf.method_10811();
            int size = buf.readInt();
            boolean fire = buf.readBoolean();
            int type = buf.readInt();
            class_3218 world = world(server, buf.method_10810());
            // A type of 0 maps to field_18686 and 1 to field_18687; any other value maps to
            // field_18685.
            class_1927.class_4179 destruction = type == 0 ? class_1927.class_4179.field_18686 : type == 1 ? class_1927.class_4179.field_18687 : class_1927.class_4179.field_18685;
            server.execute(() -> {
                // The explosion is centred on the block (+.5 on every axis) with the sending
                // player passed as its source.
                if (world != null) world.method_8537(player, pos.method_10263() + .5, pos.method_10264() + .5, pos.method_10260() + .5, size, fire, destruction);
            });
        });
        ServerPlayNetworking.registerGlobalReceiver(SET_TIME, (server, player, handler, buf, sender) -> {
            long time = buf.readLong();
            server.execute(() -> {
                // The same time is set in every world from method_3738, not just the sender's.
                for (class_3218 world : server.method_3738()) world.method_29199(time);
            });
        });
        ServerPlayNetworking.registerGlobalReceiver(SET_WEATHER, (server, player, handler, buf, sender) -> {
            int weather = buf.readInt();
            // Only the sender's world changes. Weather 0 passes (6000, 0, false, false), 1 passes
            // (0, 6000, true, false) and 2 passes (0, 6000, true, true). A negative value passes
            // (0, 6000, false, false).
            server.execute(() -> ((class_3218) player.field_6002).method_27910(weather == 0 ? 6000 : 0, weather == 0 ? 0 : 6000, weather > 0, weather == 2));
        });
        ServerPlayNetworking.registerGlobalReceiver(TRADE_EMERALDS, (server, player, handler, buf, sender) -> {
            int count = buf.readInt();
            server.execute(() -> {
                class_1799 device = player.method_5998(class_1268.field_5808);
                // The main hand is tried first, then the other hand. If neither holds an
                // EyeDevice, nothing is taken.
                if (!(device.method_7909() instanceof EyeDevice)) device = player.method_5998(class_1268.field_5810);
                if (!(device.method_7909() instanceof EyeDevice)) return;
                int traded = 0;
                // Takes up to count field_8687 items in total, across stacks in inventory order.
                // For count 10 with stacks of 4 and 64, it takes 4 then 6. With fewer items than
                // count, only what was found is taken and credited, and a count of zero or less
                // takes nothing.
                for (class_1799 stack : player.method_31548().field_7547) {
                    if (traded < count && stack.method_7909() == class_1802.field_8687) {
                        int n = Math.min(count - traded, stack.method_7947());
                        stack.method_7934(n);
                        traded += n;
                    }
                }
                class_2487 nbt = device.method_7948();
                // Adds the number actually taken, not the number requested, to the device's
                // existing "money" value.
                nbt.method_10569("money", nbt.method_10550("money") + traded);
            });
        });
        ServerPlayNetworking.registerGlobalReceiver(SPAWN, (server, player, handler, buf, sender) -> {
            class_2338 pos = buf.method_10811();
            class_3218 world = world(server, buf.method_10810());
            class_2960 type = buf.method_10810();
            int count = buf.readInt();
            server.execute(() -> {
                // The loop also stops when the world id was unknown. A null from method_5883
                // returns from the whole task, so no further entities are made.
                for (int i = 0; i < count && world != null; i++) {
                    class_1297 entity = class_2378.field_11145.method_10223(type).method_5883(world);
                    if (entity == null) return;
                    // Each entity is placed at the middle of the block in x and z with both
                    // rotation arguments 0.
                    entity.method_5808(pos.method_10263() + .5, pos.method_10264(), pos.method_10260() + .5, 0, 0);
                    world.method_8649(entity);
                }
            });
        });
        ServerPlayNetworking.registerGlobalReceiver(MAGIC, (server, player, handler, buf, sender) -> {
            String name = buf.method_19772();
            class_2960 effect = buf.method_10810();
            server.execute(() -> {
                class_3222 p = server.method_3760().method_14566(name);
                // The effect is looked up a second time for the class_1293, which is constructed
                // with 600 as its second argument. An unknown id or player does nothing.
                if (p != null && class_2378.field_11159.method_10223(effect) != null) p.method_6092(new class_1293(class_2378.field_11159.method_10223(effect), 600));
            });
        });
    }

    /**
     * Linear scan over method_3738 that returns the first world whose key id equals id, or null.
     * Every caller checks for null inside its task.
     */
    static class_3218 world(MinecraftServer server, class_2960 id) {
        for (class_3218 world : server.method_3738()) {
            if (world.method_27983().method_29177().equals(id)) return world;
        }
        return null;
    }
}
