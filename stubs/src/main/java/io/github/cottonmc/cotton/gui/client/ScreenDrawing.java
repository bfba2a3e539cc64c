// Stand-in for LibGui's ScreenDrawing: draws nothing, records textures (with their tint), rectangles and text in class_332.FRAME.
package io.github.cottonmc.cotton.gui.client;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4587;

public class ScreenDrawing {
    public static void texturedRect(class_4587 matrices, int x, int y, int width, int height, class_2960 texture, int color) {
        class_332.record(matrices, "texture " + texture, x, y, String.format(" %d %d %08x", width, height, color));
    }

    /**
     * The u and v bounds are ignored, so the whole texture is recorded; LibGui draws only that
     * part.
     */
    public static void texturedRect(class_4587 matrices, int x, int y, int width, int height, class_2960 texture, float u1, float v1, float u2, float v2, int color) {
        texturedRect(matrices, x, y, width, height, texture, color);
    }

    public static void coloredRect(class_4587 matrices, int x, int y, int width, int height, int color) {
        class_332.record(matrices, "rect", x, y, String.format(" %d %d %08x", width, height, color));
    }

    public static void drawString(class_4587 matrices, String text, int x, int y, int color) {
        class_310.method_1551().field_1772.method_1729(matrices, text, x, y, color);
    }
}
