/*
 * Settings app whose controls read the device NBT once when open() runs and write changes back
 * through updateNbt. Scale, frame colour and background reload the whole GUI. Map size, data
 * deletion and trading set refresh = 2 so this app is rebuilt with the new values, while the
 * toggles only save. The trade sends the typed emerald count to the server in a TRADE_EMERALDS
 * packet, and Clear router calls device.clearRouter.
 */
package dorberio.eyemod.gui.apps;

import io.github.cottonmc.cotton.gui.widget.WToggleButton;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

import dorberio.eyemod.Eye;
import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.elements.IButton;
import dorberio.eyemod.gui.elements.IPanel;
import dorberio.eyemod.gui.panels.ColorPanel;
import dorberio.eyemod.gui.panels.ConfirmPanel;
import dorberio.eyemod.gui.panels.InputPanel;
import dorberio.eyemod.gui.panels.PhotoPanel;

public class AppSettings extends App {

    public AppSettings(GuiDevice device) {
        super(
            device,
            "Settings",
            "Change the settings of your device",
            0xFF9E9E9E,
            new class_2960("eyemod", "textures/gui/apps/appsettings.png")
        );
        this.help = "Change the GUI scale, the colour of the frame and the background (a photo). Turn location access and face ID on or off and choose the map size. See how much storage is used and delete it, clear your messages from the router, or trade emeralds from your inventory for money.";
    }

    @Override
    public boolean open() {
        class_2487 nbt = device.getNbt();
        int w = getWidth() / 2 - 6;

        int s = nbt.method_10550("scale");
        IButton scale = new IButton(color, "Scale: " + s);
        // The scale cycles from 0 to 4: from 4 the next value is (4+1)%5 = 0.
        scale.setOnClick(() -> set("scale", (s + 1) % 5, true));
        add(scale, 4, 4, w, 14);

        // A missing or zero map value is shown as 1, so the size cycles within 1 to 3.
        int m = Math.max(1, nbt.method_10550("map"));
        IButton map = new IButton(color, "Map: " + m);
        // The map size cycles 1, 2, 3, 1: with m = 3 the next value is 3%3+1 = 1.
        map.setOnClick(() -> set("map", m % 3 + 1, false));
        add(map, w + 8, 4, w, 14);

        int c = nbt.method_10550("color");
        IButton frame = new IButton(color, "Frame");
        frame.setOnClick(() -> {
            ColorPanel cp = new ColorPanel(this, c);
            cp.setOnClick(() -> set("color", cp.getColor(), true));
            showPanel(cp, getWidth() - 8, 80);
        });
        add(frame, 4, 20, w, 14);

        IButton back = new IButton(color, "Background");
        back.setOnClick(() -> {
            PhotoPanel pp = new PhotoPanel(this, "Set");
            pp.setOnClick(() -> {
                // A name of "Not found" is never stored as the background.
                if (pp.getName().equals("Not found")) return;
                class_2487 data = device.getNbt();
                data.method_10582("back", pp.getName());
                device.updateNbt(data);
                device.reloadGui();
            });
            showPanel(pp, getWidth() - 8, getHeight() - 8);
        });
        add(back, w + 8, 20, w, 14);

        add(toggle("Location", "location"), 4, 38);
        add(toggle("Face ID", "faceid"), 4, 56);

        // Shows used storage against the device's storage field.
        add(new IPanel(color, "Storage: " + device.getStorage() + "/" + device.storage), 4, 76, w, 14);
        IButton delete = new IButton(0xFFFB8787, "Delete");
        delete.setOnClick(() -> {
            ConfirmPanel cp = new ConfirmPanel(this, "Are you sure you want to delete all your data?");
            cp.setOnClick(() -> {
                device.deleteStorage();
                refresh = 2;
            });
            showPanel(cp, getWidth() - 8, 36);
        });
        add(delete, w + 8, 76, w, 14);

        IButton router = new IButton(color, "Clear router");
        router.setOnClick(() -> device.clearRouter());
        // The button is disabled when the NBT has no "router" key.
        router.setEnabled(nbt.method_10545("router"));
        add(router, 4, 94, getWidth() - 8, 14);

        add(new IPanel(color, "Money: $" + nbt.method_10550("money")), 4, 112, w, 14);
        IButton trade = new IButton(0xFF91D688, "Trade");
        trade.setOnClick(() -> {
            InputPanel ip = new InputPanel(this, "Emeralds to trade:");
            ip.setOnClick(() -> {
                class_2540 buf = PacketByteBufs.create();
                // The typed text goes through device.getInt and is sent as one int, the packet's
                // only payload.
                buf.writeInt(device.getInt(ip.getText()));
                ClientPlayNetworking.send(Eye.TRADE_EMERALDS, buf);
                // Refresh is set right after sending, without waiting for any reply.
                refresh = 2;
            });
            showPanel(ip, getWidth() - 8, 60);
        });
        add(trade, w + 8, 112, w, 14);

        return true;
    }

    /**
     * Builds a toggle for one boolean key; a missing key reads as false, so the toggle starts off.
     */
    private WToggleButton toggle(String text, String key) {
        WToggleButton t = new WToggleButton(device.text(text));
        t.setToggle(device.getNbt().method_10577(key));
        t.setOnToggle(b -> {
            class_2487 data = device.getNbt();
            // Each toggle reads a fresh NBT before writing, so other saved keys are kept.
            data.method_10556(key, b);
            device.updateNbt(data);
        });
        return t;
    }

    /**
     * Writes one int key and saves; reload true rebuilds the whole GUI, false only marks this app
     * for refresh.
     */
    private void set(String key, int value, boolean reload) {
        class_2487 data = device.getNbt();
        data.method_10569(key, value);
        device.updateNbt(data);
        if (reload) device.reloadGui();
        else refresh = 2;
    }
}
