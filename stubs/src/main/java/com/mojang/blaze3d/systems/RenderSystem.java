// Stand-in for Minecraft's RenderSystem: keeps the bound shader textures (class_332 records them); colour and blend draw nothing.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    private static final int[] textures = new int[12];

    public static void setShaderTexture(int slot, int id) { textures[slot] = id; }
    public static int getShaderTexture(int slot) { return textures[slot]; }
    public static void setShaderColor(float r, float g, float b, float a) { }
    public static void enableBlend() { }
    public static void disableBlend() { }
}
