// Stand-in for Minecraft's Framebuffer (intermediary class_276): only its texture size.
package net.minecraft;

public class class_276 {
    public int field_1482, field_1481;

    public class_276(int width, int height) { field_1482 = width; field_1481 = height; }
}
