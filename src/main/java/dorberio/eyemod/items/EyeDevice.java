/*
 * The handheld device item. Using it in the air makes the server stamp first-use data on the
 * stack, read app prices and disabled app ids from a bundled properties file, and send them with
 * the hand to the player's client in an OPEN_DEVICE packet. Using it on a router stores that
 * router's position, and using it on a charger tops up the battery from the charger's levels.
 * While a device is carried, the client ticks the shared timers and drains the open device screen
 * once every 20 game ticks.
 */
package dorberio.eyemod.items;

import io.github.cottonmc.cotton.gui.client.CottonClientScreen;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3222;

import dorberio.eyemod.Eye;
import dorberio.eyemod.blocks.Charger;
import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.util.Timer;

public class EyeDevice extends class_1792 {
    /**
     * There is one list per item, not per stack, so every carried device shares these timers;
     * AppsTest reads them through Eye.DEVICE.
     */
    public List<Timer> timers = new ArrayList<>();
    /**
     * The world and game time last ticked. Together they let several carried devices tick the
     * timers only once per game tick.
     */
    class_1937 tickedWorld;
    long ticked;

    public EyeDevice(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Only the server writes the stack's data and sends the packet.
        if (!world.field_9236) {
            class_2487 nbt = stack.method_7948();
            // On first use the stack gets its owner's name, a "new" flag, a full battery of 256
            // and colour -1. Until then it has no "user" tag.
            if (!nbt.method_10545("user")) {
                nbt.method_10582("user", user.method_5820());
                nbt.method_10556("new", true);
                nbt.method_10569("battery", 256);
                nbt.method_10569("color", -1);
            }
            Properties data = new Properties();
            // A missing or unreadable file is printed and leaves data empty, so no prices and no
            // disabled ids are sent.
            try (InputStream in = EyeDevice.class.getResourceAsStream("/data/eyemod/apps.properties")) {
                data.load(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            class_2487 prices = new class_2487();
            for (String key : data.stringPropertyNames()) {
                // A key such as "price.mail" with value " 12" becomes the entry "mail" = 12 in
                // prices. A value that is not a number throws here.
                if (key.startsWith("price.")) prices.method_10569(key.substring(6), Integer.parseInt(data.getProperty(key).trim()));
            }
            String[] ids = data.getProperty("disabled", "").split(",");
            List<Integer> disabled = new ArrayList<>();
            // Blank pieces are skipped, so an absent or empty "disabled" gives no ids, and "3, 5,"
            // gives 3 and 5.
            for (String id : ids) if (!id.isBlank()) disabled.add(Integer.parseInt(id.trim()));
            class_2540 buf = PacketByteBufs.create();
            // The hand goes first as 1 for field_5810 and 0 for the other, then the disabled ids,
            // then the prices. The reader must take them in this order.
            buf.writeInt(hand == class_1268.field_5810 ? 1 : 0);
            buf.method_10806(disabled.stream().mapToInt(i -> i).toArray());
            buf.method_10794(prices);
            ServerPlayNetworking.send((class_3222) user, Eye.OPEN_DEVICE, buf);
        }
        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = world.method_8320(pos);
        // Any block other than a router or charger leaves the stack untouched and returns
        // field_5811.
        if (state.method_26204() != Eye.ROUTER && state.method_26204() != Eye.CHARGER) return class_1269.field_5811;
        if (!world.field_9236) {
            class_2487 nbt = context.method_8041().method_7948();
            if (state.method_26204() == Eye.ROUTER) {
                // The router is kept as an int array x, y, z, which BlocksTest reads back.
                nbt.method_10539("router", new int[] {pos.method_10263(), pos.method_10264(), pos.method_10260()});
            } else {
                // A charger level holds 32 of the battery's 256; only the levels needed are taken.
                int battery = nbt.method_10550("battery");
                int level = state.method_11654(Charger.LEVEL);
                // With battery 200, (56+31)/32 = 2 levels are needed. A charger at level 8 gives
                // 2, and the charger keeps 6. With battery 0 it needs 8, but a charger at 6 gives
                // all it has.
                int used = Math.min(level, (256 - battery + 31) / 32);
                // The cap matters when the last level overshoots: 200 + 2*32 = 264 is stored as
                // 256.
                nbt.method_10569("battery", Math.min(256, battery + used * 32));
                world.method_8501(pos, state.method_11657(Charger.LEVEL, level - used));
            }
        }
        return class_1269.method_29236(world.field_9236);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // timers and the drain belong to the item, not the stack: once a game tick however many devices are carried
        if (!world.field_9236 || world == tickedWorld && world.method_8510() == ticked) return;
        tickedWorld = world;
        ticked = world.method_8510();
        for (int i = 0; i < timers.size(); i++) timers.get(i).tick();
        // Done timers are removed only after every timer has ticked.
        timers.removeIf(Timer::done);
        // The drain runs only when the game time is a multiple of 20 and the current screen is a
        // CottonClientScreen describing a GuiDevice. The pattern variables bind that screen and
        // device within the same test.
        if (world.method_8510() % 20 == 0 && class_310.method_1551().field_1755 instanceof CottonClientScreen screen && screen.getDescription() instanceof GuiDevice device) {
            device.drain();
        }
    }
}
