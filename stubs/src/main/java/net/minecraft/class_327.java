// Stand-in for Minecraft's TextRenderer (intermediary class_327): 6 px per character; drawn text is recorded in class_332.FRAME.
package net.minecraft;

public class class_327 {
    public int method_1729(class_4587 matrices, String text, float x, float y, int color) {
        class_332.record(matrices, "text \"" + text + "\"", x, y, String.format(" %08x", color));
        return (int) x + method_1727(text);
    }

    public int method_1727(String text) {
        return text.length() * 6;
    }
}
