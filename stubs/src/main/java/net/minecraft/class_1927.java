// Stand-in for Minecraft's Explosion (intermediary class_1927): the record of one.
package net.minecraft;

public class class_1927 {
    public final class_1937 field_9187;
    public final class_1297 field_9185;
    public final double field_9195, field_9192, field_9189;
    public final float field_9190;
    public final boolean field_9186;
    public final class_4179 field_9184;

    public class_1927(class_1937 world, class_1297 entity, double x, double y, double z, float power, boolean createFire, class_4179 type) {
        field_9187 = world; field_9185 = entity; field_9195 = x; field_9192 = y; field_9189 = z; field_9190 = power; field_9186 = createFire; field_9184 = type;
    }
    /**
     * Minecraft's Explosion has no such text; here field_18685 prints as none.
     */
    public String toString() {
        return String.format("explosion %.1f %.1f %.1f power %.1f fire %b %s by %s", field_9195, field_9192, field_9189, field_9190, field_9186,
            new String[] {"none", "break", "destroy"}[field_9184.ordinal()], field_9185 == null ? "nobody" : field_9185.method_5820());
    }

    public enum class_4179 { field_18685, field_18686, field_18687 }
}
