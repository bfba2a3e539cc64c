// Stand-in for Minecraft's Vec3f (intermediary class_1160): an axis that gives rotations about itself.
package net.minecraft;

public class class_1160 {
    public static final class_1160 field_20707 = new class_1160(0, 0, 1);
    final float x, y, z;

    public class_1160(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }

    public class_1158 method_23214(float degrees) {
        double h = Math.toRadians(degrees) / 2;
        float s = (float) Math.sin(h);
        return new class_1158(x * s, y * s, z * s, (float) Math.cos(h));
    }
}
