// Stand-in for Minecraft's Vec3i (intermediary class_2382).
package net.minecraft;

/**
 * toString gives x/y/z here, while Minecraft's Vec3i names each coordinate.
 */
public class class_2382 {
    final int x, y, z;

    public class_2382(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }
    public int method_19455(class_2382 o) { return Math.abs(x - o.x) + Math.abs(y - o.y) + Math.abs(z - o.z); }
    public boolean method_19771(class_2382 o, double d) { double a = x - o.x, b = y - o.y, c = z - o.z; return a * a + b * b + c * c < d * d; }
    public boolean equals(Object o) { return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z; }
    public int hashCode() { return (y + z * 31) * 31 + x; }
    public String toString() { return x + "/" + y + "/" + z; }
}
