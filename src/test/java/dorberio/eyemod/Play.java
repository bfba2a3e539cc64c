package dorberio.eyemod;

import io.github.cottonmc.cotton.gui.widget.WWidget;

import java.nio.file.Files;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.GuiMod;
import dorberio.eyemod.gui.apps.App;

// Test harness: a fresh game joined by the mod as the loader does, the player holding a device opened by use;
// helpers render a frame, click what it drew, fill text fields, open apps, link a router.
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

    // A device with location on.
    public static Play located() {
        Play p = new Play();
        p.nbt().method_10556("location", true);
        return p;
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

    // Renders one frame of the open screen; its draws.
    public List<String> render() {
        client.field_1755.method_25394(new class_4587(), mouseX, mouseY, 0);
        return List.copyOf(class_332.FRAME);
    }

    public boolean shows(String text) { return render().stream().anyMatch(s -> s.startsWith("text \"" + text)); }
    public long count(String start) { return render().stream().filter(s -> s.startsWith(start)).count(); }

    // x, y, width, height of the n-th (from the end if negative) draw that matches; text is 6 px a character, 8 high.
    public int[] box(Predicate<String> what, int n) {
        List<String> hits = render().stream().filter(what).toList();
        if (hits.isEmpty()) throw new AssertionError("not drawn:\n" + frame());
        String s = hits.get(n < 0 ? hits.size() + n : n);
        String[] t = s.split(" ");
        int l = t.length, i = t[0].equals("rect") ? 1 : 2;
        if (t[0].equals("text")) return new int[] {Integer.parseInt(t[l - 3]), Integer.parseInt(t[l - 2]), 6 * (s.lastIndexOf('"') - 6), 8};
        return new int[] {Integer.parseInt(t[i]), Integer.parseInt(t[i + 1]), Integer.parseInt(t[i + 2]), Integer.parseInt(t[i + 3])};
    }

    public int[] box(String textStart) { return box(s -> s.startsWith("text \"" + textStart), -1); }

    // Clicks the middle of the n-th draw that matches.
    public boolean click(Predicate<String> what, int n) {
        int[] b = box(what, n);
        return click(b[0] + b[2] / 2, b[1] + b[3] / 2);
    }

    public boolean clickText(String text) { return click(s -> s.startsWith("text \"" + text + "\""), -1); }
    // name of a texture under eyemod:textures/gui/, e.g. "homebutton", "icons/ok".
    public boolean clickIcon(String name) { return click(s -> s.startsWith("texture eyemod:textures/gui/" + name + ".png "), -1); }

    // The n-th text field drawn (a black box), emptied and typed into.
    public void field(int n, String text) {
        click(s -> s.startsWith("rect ") && s.endsWith(" ff000000"), n);
        for (int i = 0; i < 20; i++) key(259);
        type(text);
    }

    // From wherever the device is: the home button, then the app's button on the home screen.
    public App open(String name) {
        clickIcon("homebutton");
        tick(1);
        for (App app : device().apps) if (app.name.equals(name)) click(app.button);
        tick(1);
        return device().currentApp;
    }

    public <T extends App> T open(Class<T> app) {
        device().openApp(device().apps.stream().filter(app::isInstance).findFirst().get().id);
        return app.cast(device().currentApp);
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
