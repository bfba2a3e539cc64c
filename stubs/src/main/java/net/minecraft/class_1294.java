// Stand-in for Minecraft's StatusEffects (intermediary class_1294): some of them.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5904 = reg("speed"), field_5909 = reg("slowness"), field_5917 = reg("haste"), field_5910 = reg("strength"),
        field_5913 = reg("jump_boost"), field_5924 = reg("regeneration"), field_5907 = reg("resistance"), field_5918 = reg("fire_resistance"),
        field_5923 = reg("water_breathing"), field_5905 = reg("invisibility"), field_5925 = reg("night_vision"), field_5912 = reg("glowing");

    static class_1291 reg(String id) { return class_2378.method_10230(class_2378.field_11159, new class_2960(id), new class_1291()); }
}
