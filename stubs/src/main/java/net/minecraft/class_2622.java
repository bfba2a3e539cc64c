// Stand-in for Minecraft's BlockEntityUpdateS2CPacket (intermediary class_2622).
package net.minecraft;

/**
 * Keeps no block entity type, unlike Minecraft's packet.
 */
public class class_2622 implements class_2596 {
    final class_2338 pos;
    final class_2487 nbt;

    class_2622(class_2338 pos, class_2487 nbt) { this.pos = pos; this.nbt = nbt; }
    public static class_2622 method_38585(class_2586 be) { return new class_2622(be.method_11016(), be.method_16887()); }
}
