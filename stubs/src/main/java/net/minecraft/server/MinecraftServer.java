// Stand-in for Minecraft's MinecraftServer: the integrated server (flat overworld, nether, end); the first player to join is an operator.
package net.minecraft.server;

import java.util.*;

import com.mojang.authlib.GameProfile;

import net.minecraft.*;

public class MinecraftServer {
    final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    final class_3324 playerManager = new class_3324();
    final class_2170 commandManager = new class_2170();

    public MinecraftServer() {
        for (class_5321<class_1937> key : List.of(class_1937.field_25179, class_1937.field_25180, class_1937.field_25181)) worlds.put(key, new class_3218(this, key));
        method_3847(class_1937.field_25180).biome = class_1972.field_9461;
        method_3847(class_1937.field_25181).biome = class_1972.field_9411;
    }
    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
    public class_3218 method_30002() { return worlds.get(class_1937.field_25179); }
    public Iterable<class_3218> method_3738() { return worlds.values(); }
    public class_3324 method_3760() { return playerManager; }
    public class_2170 method_3734() { return commandManager; }
    /**
     * Any operator gets level 4; the real server uses that operator's stored level.
     */
    public int method_3835(GameProfile profile) { return playerManager.method_14569(profile) ? 4 : 0; }
    /**
     * Runs the task at once; the real server queues tasks from other threads.
     */
    public void execute(Runnable task) { task.run(); }
    // Host: a player joins at 0.5/64/0.5 in the overworld.
    public class_3222 join(String name) { return join(new class_3222(this, method_30002(), profile(name))); }
    public <P extends class_3222> P join(P player) {
        if (playerManager.field_14351.isEmpty()) playerManager.method_14582(player.method_7334());
        playerManager.field_14351.add(player);
        player.field_6002.method_18456().add(player);
        return player;
    }
    public static GameProfile profile(String name) { return new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name); }
    public void tick() { for (class_3218 world : worlds.values()) world.tick(); }
}
