// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222): operators have level 4.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;

/**
 * Teleport only swaps world lists and sets position; Minecraft's also syncs the client.
 */
public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) { super(world, new class_2338(0, 64, 0), 0, profile); field_13995 = server; }
    protected int method_5691() { return field_13995.method_3835(profile); }
    public class_2168 method_5671() { return new class_2168(this); }
    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        if (world != field_6002) { field_6002.players.remove(this); world.players.add(this); field_6002 = world; }
        method_5808(x, y, z, yaw, pitch);
    }
}
