// Stand-in for Fabric API's ClientPlayNetworking: send() runs the server receiver at once, from the client's player.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public class ClientPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public interface PlayChannelHandler { void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender); }

    public static boolean registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) { return RECEIVERS.putIfAbsent(id, handler) == null; }

    public static void send(class_2960 id, class_2540 buf) {
        class_310 client = class_310.method_1551();
        ServerPlayNetworking.PlayChannelHandler h = ServerPlayNetworking.RECEIVERS.get(id);
        // Handler and sender are null here; Fabric gives the receiver real ones, later, on its
        // network thread.
        if (h != null) h.receive(client.method_1576(), client.field_1724, null, buf, null);
    }
}
