// Stand-in for Minecraft's Chunk (intermediary class_2791): the whole world.
package net.minecraft;

public class class_2791 {
    final class_1937 world;

    class_2791(class_1937 world) { this.world = world; }
    public int method_12005(class_2902.class_2903 type, int x, int z) {
        for (int y = world.w.top; y >= -64; y--) if (!world.method_8320(new class_2338(x, y, z)).method_26215()) return y;
        return -65;
    }
}
