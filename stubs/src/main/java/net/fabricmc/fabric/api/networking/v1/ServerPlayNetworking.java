// Stand-in for Fabric API's ServerPlayNetworking: send() runs the client receiver at once (client's player only).
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class ServerPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public interface PlayChannelHandler { void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender); }

    public static boolean registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) { return RECEIVERS.putIfAbsent(id, handler) == null; }

    public static void send(class_3222 player, class_2960 id, class_2540 buf) {
        class_310 client = class_310.method_1551();
        ClientPlayNetworking.PlayChannelHandler h = ClientPlayNetworking.RECEIVERS.get(id);
        // No packet is sent and the sender is null; Fabric delivers to the given player's
        // connection, later, on the network thread.
        if (h != null && client != null && client.field_1724 == player) h.receive(client, client.method_1562(), buf, null);
    }
}
