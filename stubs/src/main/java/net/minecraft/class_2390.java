// Stand-in for Minecraft's DustParticleEffect (intermediary class_2390).
package net.minecraft;

public class class_2390 implements class_2394 {
    public static final class_2390 field_11188 = new class_2390(new class_1160(1, 0, 0), 1);
    final class_1160 color;
    final float scale;

    public class_2390(class_1160 color, float scale) { this.color = color; this.scale = scale; }
    /**
     * Type id only, unlike Minecraft, whose string also gives the color and scale.
     */
    public String method_10293() { return "minecraft:dust"; }
}
