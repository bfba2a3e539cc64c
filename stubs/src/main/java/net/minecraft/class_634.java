// Stand-in for Minecraft's ClientPlayNetworkHandler (intermediary class_634): lists the server's players.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.server.MinecraftServer;

/**
 * Builds new entries from the server's players each call; Minecraft's keeps received entries.
 */
public class class_634 {
    final MinecraftServer server;

    class_634(MinecraftServer server) { this.server = server; }
    public Collection<class_640> method_2880() {
        List<class_640> list = new ArrayList<>();
        for (class_3222 p : server.method_3760().method_14571()) list.add(new class_640(p.method_7334()));
        return list;
    }
    public class_640 method_2874(String name) { for (class_640 e : method_2880()) if (e.profile.getName().equals(name)) return e; return null; }
}
