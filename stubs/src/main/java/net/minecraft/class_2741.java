// Stand-in for Minecraft's Properties (intermediary class_2741).
package net.minecraft;

public class class_2741 {
    public static final class_2758 field_17586 = class_2758.method_11867("level", 0, 8);
}
