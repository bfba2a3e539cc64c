// Stand-in for Fabric API's PacketSender: only named (receivers get null).
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {}
