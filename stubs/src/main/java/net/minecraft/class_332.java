// Stand-in for Minecraft's DrawableHelper (intermediary class_332): draws nothing, records each draw of the frame in FRAME.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

public abstract class class_332 {
    public static final List<String> FRAME = new ArrayList<>();
    // Scissor {x1, y1, x2, y2} in screen coordinates (null: none); draws starting outside it are dropped.
    public static int[] clip;

    public static void record(class_4587 matrices, String what, float x, float y, String rest) {
        int[] p = matrices.apply(x, y);
        if (clip == null || p[0] >= clip[0] && p[1] >= clip[1] && p[0] < clip[2] && p[1] < clip[3]) {
            FRAME.add(what + " " + p[0] + " " + p[1] + rest);
        }
    }

    public static void method_25290(class_4587 matrices, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        record(matrices, "texture gl:" + RenderSystem.getShaderTexture(0), x, y, " " + width + " " + height);
    }

    public static void method_25293(class_4587 matrices, int x, int y, int width, int height, float u, float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        record(matrices, "texture gl:" + RenderSystem.getShaderTexture(0), x, y, " " + width + " " + height);
    }
}
