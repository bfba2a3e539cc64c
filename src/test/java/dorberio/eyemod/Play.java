package dorberio.eyemod;

import io.github.cottonmc.cotton.gui.widget.WWidget;

import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.GuiMod;
import dorberio.eyemod.gui.apps.App;

// Test harness: a fresh game joined by the mod as the loader does, the player holding a device opened by use.
public class Play {
    static boolean loaded;
    public final class_310 client;
    public final class_746 player;
    public int mouseX = -1, mouseY = -1;

    public Play() { this(true); }

    // open: give the player a device and use it (client then server side); the OPEN_DEVICE packet opens the screen.
    public Play(boolean open) {
        try {
            client = class_310.start(Files.createTempDirectory("eye").toFile(), "Steve");
            if (!loaded) {
                loaded = true;
                String json = new String(Play.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
                ((ModInitializer) entrypoint(json, "main")).onInitialize();
                ((ClientModInitializer) entrypoint(json, "client")).onInitializeClient();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        player = client.field_1724;
        Eye.DEVICE.timers.clear();
        if (open) {
            player.method_31548().method_7394(new class_1799(Eye.DEVICE));
            use();
        }
    }

    static Object entrypoint(String json, String name) throws Exception {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(json);
        m.find();
        return Class.forName(m.group(1)).getDeclaredConstructor().newInstance();
    }

    public class_3218 world() { return (class_3218) player.field_6002; }
    public class_1799 held() { return player.method_5998(class_1268.field_5808); }

    public void use() {
        held().method_7909().method_7836(client.field_1687, player, class_1268.field_5808);
        held().method_7909().method_7836(world(), player, class_1268.field_5808);
        tick(1);
    }

    // The held item used on the block at pos, client then server side; returns the server's result.
    public class_1269 useOn(class_2338 p) {
        class_3965 hit = new class_3965(new class_243(p.method_10263() + .5, p.method_10264() + 1, p.method_10260() + .5), class_2350.field_11036, p, false);
        held().method_7909().method_7884(new class_1838(client.field_1687, player, class_1268.field_5808, held(), hit));
        return held().method_7909().method_7884(new class_1838(world(), player, class_1268.field_5808, held(), hit));
    }

    public GuiDevice device() {
        return client.field_1755 instanceof GuiMod s && s.getDescription() instanceof GuiDevice d ? d : null;
    }

    public boolean click(int x, int y) {
        mouseX = x; mouseY = y;
        return client.field_1755.method_25402(x, y, 0);
    }

    public boolean click(WWidget w) { return click(w.getAbsoluteX() + 2, w.getAbsoluteY() + 2); }

    // Clicks the topmost draw of the frame whose line starts with what.
    boolean clickOn(String what) {
        for (int i = class_332.FRAME.size() - 1; i >= 0; i--) {
            String line = class_332.FRAME.get(i);
            if (!line.startsWith(what)) continue;
            String[] a = line.substring(what.length()).trim().split(" ");
            return click(Integer.parseInt(a[0]) + 1, Integer.parseInt(a[1]) + 1);
        }
        throw new AssertionError(what + " not drawn in:\n" + frame());
    }

    public boolean clickText(String text) { return clickOn("text \"" + text + "\""); }
    // name of a texture under eyemod:textures/gui/, e.g. "homebutton", "icons/ok".
    public boolean clickIcon(String name) { return clickOn("texture eyemod:textures/gui/" + name + ".png"); }

    // From wherever the device is: the home button, then the app's button on the home screen.
    public App open(String name) {
        clickIcon("homebutton");
        tick(1);
        for (App app : device().apps) if (app.name.equals(name)) click(app.button);
        tick(1);
        return device().currentApp;
    }

    // A block placed as the host does; power > 0 also powers it.
    public class_2338 place(class_2248 block, int x, int y, int z, int power) {
        class_2338 p = new class_2338(x, y, z);
        world().method_8501(p, block.method_9564());
        block.method_9567(world(), p, block.method_9564(), player, class_1799.field_8037);
        if (power > 0) world().setPower(p, power);
        return p;
    }

    // A powered router 5 blocks from the player, linked by using the device on it.
    public class_2338 link() {
        class_2338 p = place(Eye.ROUTER, 0, 64, 5, 15);
        useOn(p);
        return p;
    }

    public boolean drag(int x, int y, double dx, double dy) {
        mouseX = x; mouseY = y;
        return client.field_1755.method_25403(x, y, 0, dx, dy);
    }

    public boolean scroll(int x, int y, double amount) { return client.field_1755.method_25401(x, y, amount); }
    public boolean key(int code) { return client.field_1755.method_25404(code, 0, 0); }

    public void type(String text) {
        for (char c : text.toCharArray()) client.field_1755.method_25400(c, 0);
    }

    // n game ticks, each followed by one render of the open screen, as the host does.
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            client.method_1574();
            if (client.field_1755 != null) client.field_1755.method_25394(new class_4587(), mouseX, mouseY, 0);
        }
    }

    public String frame() { return String.join("\n", class_332.FRAME); }
    public class_2487 nbt() { return held().method_7948(); }
    public java.io.File dir() { return client.field_1697; }
}
