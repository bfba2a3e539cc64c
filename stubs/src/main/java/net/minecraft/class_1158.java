// Stand-in for Minecraft's Quaternion (intermediary class_1158).
package net.minecraft;

public class class_1158 {
    final float x, y, z, w;

    public class_1158(float x, float y, float z, float w) { this.x = x; this.y = y; this.z = z; this.w = w; }
}
