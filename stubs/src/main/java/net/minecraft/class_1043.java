// Stand-in for Minecraft's NativeImageBackedTexture (intermediary class_1043): a texture id for an uploaded image.
package net.minecraft;

public class class_1043 {
    private static int next = 1;
    private final int id = next++;

    public class_1043(class_1011 image) { }
    public int method_4624() { return id; }
    public void close() { }
}
