// Stand-in for Minecraft's MinecraftClient (intermediary class_310): the client of one integrated game. Host API:
// start(runDir, name) makes the server, this client and its player field_1724 (class_746, an operator) at 0.5/64/0.5 in the
// overworld; method_1576().join(name) adds a player; method_1574() runs a game tick: each server world (time, random ticks, block
// entity tickers, inventory ticks), then the client world (display ticks, tickers, the client player's inventory tick).
// World extras: setPower(pos, level), randomTickAll(), biome, particles, sounds, explosions, entities; method_3734().executed.
package net.minecraft;

import java.io.File;
import java.util.*;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    static class_310 instance;
    public final File field_1697;
    final MinecraftServer server = new MinecraftServer();
    final Map<class_1937, class_638> worlds = new HashMap<>();
    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_312 field_1729 = new class_312();
    public final class_327 field_1772 = new class_327();
    final class_1144 soundManager = new class_1144();
    final class_634 networkHandler = new class_634(server);
    final class_276 framebuffer = new class_276(854, 480);

    class_310(File runDir) { field_1697 = runDir; }
    public static class_310 start(File runDir, String name) {
        instance = new class_310(runDir);
        for (class_3218 world : instance.server.method_3738()) instance.worlds.put(world, new class_638(world));
        instance.field_1724 = instance.server.join(new class_746(instance.server, instance.server.method_30002(), MinecraftServer.profile(name)));
        instance.field_1687 = instance.worlds.get(instance.server.method_30002());
        return instance;
    }
    public static class_310 method_1551() { return instance; }
    public MinecraftServer method_1576() { return server; }
    public void method_1507(class_437 screen) { field_1755 = screen; }
    public class_1144 method_1483() { return soundManager; }
    public class_634 method_1562() { return networkHandler; }
    public class_276 method_1522() { return framebuffer; }
    // Nothing to redo: the stand-in screens have no layout that depends on the window.
    public void method_15993() {}
    public void execute(Runnable task) { task.run(); }
    public void method_1574() { server.tick(); field_1687.tick(); }
}
