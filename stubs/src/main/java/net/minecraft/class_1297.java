// Stand-in for Minecraft's Entity (intermediary class_1297): position and look; its sounds are recorded in its world.
package net.minecraft;

public class class_1297 {
    public class_1937 field_6002;
    public float field_6031, field_5965;
    double x, y, z;
    final class_1299<?> type;

    public class_1297(class_1299<?> type, class_1937 world) { this.type = type; field_6002 = world; }
    public class_1937 method_37908() { return field_6002; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_2338 method_24515() { return new class_2338(x, y, z); }
    public int method_31478() { return (int) Math.floor(y); }
    public float method_36454() { return field_6031; }
    public float method_36455() { return field_5965; }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void method_5808(double x, double y, double z, float yaw, float pitch) { method_5814(x, y, z); field_6031 = yaw; field_5965 = pitch; }
    public class_2561 method_5477() { return type.method_5897(); }
    public String method_5820() { return method_5477().getString(); }
    protected int method_5691() { return 0; }
    public boolean method_5687(int level) { return method_5691() >= level; }
    /**
     * Only a text entry is added; Minecraft plays the sound to nearby players unless the entity is
     * silent.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) { field_6002.sounds.add(sound.method_14833() + " at " + method_24515()); }
    // From the eyes along the look: the first block that is not air (nor liquid unless includeFluids); its top face is the side.
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        // tickDelta is ignored and the eyes sit a fixed 1.62 above y; Minecraft interpolates and
        // uses the entity's own eye height.
        double yaw = Math.toRadians(field_6031), pitch = Math.toRadians(field_5965), dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
        for (double d = 0; d <= maxDistance; d += 0.05) {
            class_243 at = new class_243(x + dx * d, y + 1.62 + dy * d, z + dz * d);
            class_2338 p = new class_2338(at.field_1352, at.field_1351, at.field_1350);
            class_2680 s = field_6002.method_8320(p);
            if (!s.method_26215() && (includeFluids || !s.block.field_23158.field_15929)) return new class_3965(at, class_2350.field_11036, p, false);
        }
        class_243 end = new class_243(x + dx * maxDistance, y + 1.62 + dy * maxDistance, z + dz * maxDistance);
        return class_3965.method_17778(end, class_2350.field_11036, new class_2338(end.field_1352, end.field_1351, end.field_1350));
    }
    public String toString() { return String.format("%s %.2f/%.2f/%.2f", method_5820(), x, y, z); }
}
