// Example host: loads the mod from fabric.mod.json into the stand-in game (stubs/) and drives it from standard input.
// Run: java -cp stubs/target/classes:target/classes example/Host.java
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

/**
 * Drives the mod from text commands read line by line from standard input. The static client and
 * the last pointer position are shared between main and run, so later commands see what earlier
 * ones left behind.
 */
public class Host {
    /**
     * Set once in main before either entrypoint runs; run reads its field_1755 and field_1724
     * afresh on every command.
     */
    static class_310 client;
    /**
     * Both stay -1 until the first click, drag or scroll. Every tick then paints the current
     * screen with these values, so a screen is drawn as if the pointer were still at the last
     * point used.
     */
    static int mouseX = -1, mouseY = -1;

    public static void main(String[] args) throws Exception {
        // The entrypoint class names are pulled out of this raw text with a regular expression in
        // entrypoint; the JSON is never parsed as a whole.
        String json = new String(ClassLoader.getSystemResourceAsStream("fabric.mod.json").readAllBytes());
        // Files.createTempDirectory always makes a new directory, so each run starts with an empty
        // run directory.
        File run = Files.createTempDirectory("eyemod-run").toFile();
        // Both entrypoints are built and run only after class_310.start has returned, main first
        // and then client.
        client = class_310.start(run, "Player");
        ((ModInitializer) entrypoint(json, "main")).onInitialize();
        ((ClientModInitializer) entrypoint(json, "client")).onInitializeClient();
        class_746 player = client.field_1724;
        // The " (operator)" suffix is printed only when method_5687(2) returns true for the
        // player.
        System.out.println("run directory " + run + ", world ready, " + player + (player.method_5687(2) ? " (operator)" : ""));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // The loop ends at end of input, or when run returns false, which happens only for "quit".
        for (String line; (line = in.readLine()) != null; ) {
            // An empty line splits to a single empty string, so a[0] is "" and the command falls
            // through to the default help text.
            String[] a = line.trim().split("\\s+");
            try {
                // The player is fetched from client.field_1724 again for each command instead of
                // reusing the one printed at startup.
                if (!run(a, line.trim(), client.field_1724)) break;
            } catch (Exception e) {
                // A bad number or a missing argument (for example "useon 1 2") throws inside run.
                // It is printed here and the loop goes on reading.
                System.out.println("error: " + e);
            }
        }
    }

    /**
     * Takes the first quoted string inside the array that follows the quoted name. For example,
     * "main": ["dorberio.eyemod.Eye"] gives dorberio.eyemod.Eye. Any further entries in that array
     * are ignored. When nothing matches, the IllegalStateException escapes main, because the calls
     * in main sit outside the loop's try.
     */
    static Object entrypoint(String json, String name) throws Exception {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(json);
        if (!m.find()) throw new IllegalStateException("no " + name + " entrypoint");
        return Class.forName(m.group(1)).getDeclaredConstructor().newInstance();
    }

    /**
     * Reads three integers starting at a[i]. For "useon 1 64 -3" with i = 1 this gives (1, 64,
     * -3). Fewer than three values throws ArrayIndexOutOfBoundsException.
     */
    static class_2338 pos(String[] a, int i) {
        return new class_2338(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
    }

    /**
     * screen and held are captured before the switch. "use" compares against that screen to tell
     * whether a new one opened, and "give" does not change held for the same command.
     */
    static boolean run(String[] a, String line, class_746 player) {
        class_437 screen = client.field_1755;
        // The player's field_6002 is cast to class_3218 and serves as the server-side world for
        // every command below.
        class_3218 server = (class_3218) player.field_6002;
        class_1799 held = player.method_5998(class_1268.field_5808);
        switch (a[0]) {
            case "give" -> {
                // The count defaults to 1 when only the id is given.
                class_1799 stack = new class_1799(class_2378.field_11142.method_10223(new class_2960(a[1])), a.length > 2 ? Integer.parseInt(a[2]) : 1);
                player.method_31548().method_7394(stack);
                System.out.println("gave " + stack);
            }
            case "use" -> {
                // method_7836 is called twice with the same stack, first with client.field_1687
                // and then with the server world, so both sides react to one "use".
                held.method_7909().method_7836(client.field_1687, player, class_1268.field_5808);
                held.method_7909().method_7836(server, player, class_1268.field_5808);
                System.out.println(screen == client.field_1755 ? "screen unchanged" : "screen opened: " + client.field_1755.getClass().getSimpleName());
            }
            case "useon" -> {
                class_2338 p = pos(a, 1);
                // Aims at the middle of the top face of the block. For 1 64 -3 the hit point is
                // (1.5, 65, -2.5), with side field_11036.
                class_3965 hit = new class_3965(new class_243(p.method_10263() + .5, p.method_10264() + 1, p.method_10260() + .5), class_2350.field_11036, p, false);
                // The same stack and hit are passed first with client.field_1687 and then with the
                // server world, and each result is printed.
                System.out.println("client: " + held.method_7909().method_7884(new class_1838(client.field_1687, player, class_1268.field_5808, held, hit)));
                System.out.println("server: " + held.method_7909().method_7884(new class_1838(server, player, class_1268.field_5808, held, hit)));
            }
            case "place" -> {
                class_2248 block = class_2378.field_11146.method_10223(new class_2960(a[1]));
                class_2338 p = pos(a, 2);
                // The state is set before method_9567 runs, so that call finds the block already
                // in the world.
                server.method_8501(p, block.method_9564());
                block.method_9567(server, p, block.method_9564(), player, class_1799.field_8037);
                System.out.println("placed " + server.method_8320(p));
            }
            case "power" -> {
                // a[4] is the level. The position is parsed again for every use on this line.
                server.setPower(pos(a, 1), Integer.parseInt(a[4]));
                System.out.println("power " + server.method_8482(pos(a, 1)) + " at " + pos(a, 1) + ": " + server.method_8320(pos(a, 1)));
            }
            case "tick" -> {
                // A count of zero or less runs no ticks but still prints the time.
                int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                for (int i = 0; i < n; i++) {
                    client.method_1574();
                    // After every tick the open screen, if any, is painted with the last pointer
                    // position.
                    if (client.field_1755 != null) client.field_1755.method_25394(new class_4587(), mouseX, mouseY, 0);
                }
                System.out.println("ticked " + n + ", time " + server.method_8510());
            }
            case "click", "drag", "scroll" -> {
                // "no screen" returns true so that the loop keeps reading. The pointer position is
                // stored before dispatch so that later ticks paint with it.
                if (screen == null) { System.out.println("no screen"); return true; }
                mouseX = Integer.parseInt(a[1]);
                mouseY = Integer.parseInt(a[2]);
                // "click" passes button 0. "scroll" reads the amount from a[3], and "drag" reads
                // its two deltas from a[3] and a[4].
                boolean done = a[0].equals("click") ? screen.method_25402(mouseX, mouseY, 0)
                    : a[0].equals("scroll") ? screen.method_25401(mouseX, mouseY, Double.parseDouble(a[3]))
                    : screen.method_25403(mouseX, mouseY, 0, Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                System.out.println(a[0] + (done ? " handled" : " ignored"));
            }
            case "type" -> {
                if (screen == null) { System.out.println("no screen"); return true; }
                // The first four characters ("type") are cut from the trimmed line rather than
                // taken from the split array, so inner spaces are kept: "type a b" sends 'a', ' ',
                // 'b'. A bare "type" sends nothing but still prints "typed".
                for (char c : line.substring(4).trim().toCharArray()) screen.method_25400(c, 0);
                System.out.println("typed");
            }
            case "key" -> {
                if (screen == null) { System.out.println("no screen"); return true; }
                // a[1] is the key code, and the other two arguments are passed as 0.
                System.out.println("key " + (screen.method_25404(Integer.parseInt(a[1]), 0, 0) ? "handled" : "ignored"));
            }
            case "screen" -> {
                if (client.field_1755 == null) System.out.println("no screen");
                else class_332.FRAME.forEach(System.out::println);
            }
            case "nbt" -> {
                // With a name argument, the player is looked up by name through method_14566.
                // Without one, the current player is used.
                class_1657 p = a.length > 1 ? client.method_1576().method_3760().method_14566(a[1]) : player;
                System.out.println(p.method_5998(class_1268.field_5808));
            }
            case "world" -> {
                // method_8546 is tested before method_8419, so "thunder" wins when both are true.
                System.out.println("time " + server.method_8510() + ", time of day " + server.method_8532() + ", " + (server.method_8546() ? "thunder" : server.method_8419() ? "rain" : "clear"));
                // A comparator value is appended only for states whose block returns true from
                // method_9498.
                server.blocks.forEach((p, s) -> System.out.println("block " + p + " " + s + (s.method_26204().method_9498(s) ? " comparator " + s.method_26204().method_9572(s, server, p) : "")));
                server.particles.forEach(s -> System.out.println("particle " + s));
                server.sounds.forEach(s -> System.out.println("sound " + s));
                server.explosions.forEach(System.out::println);
                server.entities.forEach(e -> System.out.println("entity " + e));
                System.out.println("commands run " + client.method_1576().method_3734().executed);
                System.out.println("sounds playing " + client.method_1483().playing);
                // For every world, each player is listed with every id in field_11159 for which
                // that player's method_6059 returns true.
                for (class_3218 w : client.method_1576().method_3738()) w.method_18456().forEach(p -> System.out.println("player " + p + " in " + w.method_27983().method_29177()
                    + ", effects " + class_2378.field_11159.method_10235().stream().filter(id -> p.method_6059(class_2378.field_11159.method_10223(id))).toList()));
                // Particles and sounds are emptied after printing, so the next "world" shows only
                // new ones. Blocks, explosions and entities are kept.
                server.particles.clear();
                server.sounds.clear();
            }
            case "join" -> {
                // The joined player is given an eyemod:device and then uses it at once with
                // method_7836 in its own world.
                class_3222 other = client.method_1576().join(a[1]);
                other.method_31548().method_7394(new class_1799(class_2378.field_11142.method_10223(new class_2960("eyemod:device"))));
                other.method_5998(class_1268.field_5808).method_7909().method_7836(other.field_6002, other, class_1268.field_5808);
                System.out.println(a[1] + " joined with " + other.method_5998(class_1268.field_5808));
            }
            case "quit" -> { return false; }
            default -> System.out.println("commands: give <item id> [count], use, useon x y z, place <block id> x y z, power x y z level, tick [n], click x y, drag x y dx dy, scroll x y amount, type text, key code, screen, nbt [player], world, join name, quit");
        }
        return true;
    }
}
