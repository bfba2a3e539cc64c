// Stand-in for Minecraft's MapColor (intermediary class_3620).
package net.minecraft;

public class class_3620 {
    public static final class_3620 field_16008 = new class_3620(0), field_15999 = new class_3620(0x7FB238), field_16002 = new class_3620(0xFF0000),
        field_16005 = new class_3620(0xA7A7A7), field_16023 = new class_3620(0x707070), field_16019 = new class_3620(0x4040FF);
    public final int field_16011;

    class_3620(int color) { field_16011 = color; }
}
