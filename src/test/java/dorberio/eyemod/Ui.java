package dorberio.eyemod;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_2338;
import net.minecraft.class_332;
import net.minecraft.class_4587;

import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.apps.App;

// Helpers for the app tests: render a frame, click what it drew, fill text fields, open apps, link a router.
public class Ui {
    public static List<String> frame(Play p) {
        p.client.field_1755.method_25394(new class_4587(), p.mouseX, p.mouseY, 0);
        return List.copyOf(class_332.FRAME);
    }

    public static boolean shows(Play p, String text) {
        return frame(p).stream().anyMatch(s -> s.startsWith("text \"" + text));
    }

    public static long count(Play p, String start) {
        return frame(p).stream().filter(s -> s.startsWith(start)).count();
    }

    // x, y, width, height of the n-th (from the end if negative) draw that matches; text is 6 px a character, 8 high.
    public static int[] box(Play p, Predicate<String> what, int n) {
        List<String> hits = frame(p).stream().filter(what).toList();
        if (hits.isEmpty()) throw new AssertionError("not drawn:\n" + p.frame());
        String s = hits.get(n < 0 ? hits.size() + n : n);
        String[] t = s.split(" ");
        int l = t.length, i = t[0].equals("rect") ? 1 : l - 4;
        if (t[0].equals("text")) return new int[] {Integer.parseInt(t[l - 3]), Integer.parseInt(t[l - 2]), 6 * (s.lastIndexOf('"') - 6), 8};
        return new int[] {Integer.parseInt(t[i]), Integer.parseInt(t[i + 1]), Integer.parseInt(t[i + 2]), Integer.parseInt(t[i + 3])};
    }

    public static int[] box(Play p, String textStart) { return box(p, s -> s.startsWith("text \"" + textStart), -1); }

    // Clicks the middle of the n-th draw that matches.
    public static void click(Play p, Predicate<String> what, int n) {
        int[] b = box(p, what, n);
        p.click(b[0] + b[2] / 2, b[1] + b[3] / 2);
    }

    public static void click(Play p, String text) { click(p, s -> s.startsWith("text \"" + text + "\""), -1); }

    public static void icon(Play p, String name) {
        click(p, s -> s.startsWith("texture eyemod:textures/gui/" + name + ".png "), -1);
    }

    // The n-th text field drawn (a black box), emptied and typed into.
    public static void field(Play p, int n, String text) {
        click(p, s -> s.startsWith("rect ") && s.endsWith(" ff000000"), n);
        for (int i = 0; i < 20; i++) p.key(259);
        p.type(text);
    }

    public static <T extends App> T open(Play p, Class<T> app) {
        GuiDevice d = p.device();
        d.openApp(d.apps.stream().filter(app::isInstance).findFirst().get().id);
        return app.cast(d.currentApp);
    }

    // A router powered at 15 two blocks away, linked by using the device on it.
    public static class_2338 connect(Play p) {
        class_2338 r = new class_2338(2, 64, 0);
        p.world().method_8501(r, Eye.ROUTER.method_9564());
        p.world().setPower(r, 15);
        p.useOn(r);
        return r;
    }
}
