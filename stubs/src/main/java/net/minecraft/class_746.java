// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746): here also the server player; a "/" message runs as its command.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;

public class class_746 extends class_3222 {
    public class_746(MinecraftServer server, class_3218 world, GameProfile profile) { super(server, world, profile); }
    public void method_3142(String message) { if (message.startsWith("/")) field_13995.method_3734().method_9249(method_5671(), message); }
    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        super.method_14251(world, x, y, z, yaw, pitch);
        class_310.method_1551().field_1687 = class_310.method_1551().worlds.get(world);
    }
}
