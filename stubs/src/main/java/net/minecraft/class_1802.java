// Stand-in for Minecraft's Items (intermediary class_1802).
package net.minecraft;

public class class_1802 {
    /**
     * Air is a plain item here, not Minecraft's block item.
     */
    public static final class_1792 field_8162 = reg("air"), field_8687 = reg("emerald");

    static class_1792 reg(String id) { return class_2378.method_10230(class_2378.field_11142, new class_2960(id), new class_1792(new class_1792.class_1793())); }
}
