// Stand-in for Minecraft's Material (intermediary class_3614).
package net.minecraft;

public final class class_3614 {
    public static final class_3614 field_15959 = new class_3614(class_3620.field_16008, false, false), field_15920 = new class_3614(class_3620.field_16019, true, false),
        field_15922 = new class_3614(class_3620.field_16002, true, false), field_15914 = new class_3614(class_3620.field_16023, false, true),
        field_15953 = new class_3614(class_3620.field_16005, false, true), field_15945 = new class_3614(class_3620.field_15999, false, true);
    final class_3620 field_15944;
    final boolean field_15929, field_15911;

    class_3614(class_3620 color, boolean liquid, boolean solid) { field_15944 = color; field_15929 = liquid; field_15911 = solid; }
}
