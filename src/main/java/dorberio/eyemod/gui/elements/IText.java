package dorberio.eyemod.gui.elements;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;

public class IText {

    // scale is the text height in pixels (8 = the font's own size); the text is centred on x
    public static void paint(String text, int scale, int color, class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        class_327 tr = class_310.method_1551().field_1772;
        float f = scale / 8f;
        matrices.method_22903();
        matrices.method_22904(x, y, 0);
        matrices.method_22905(f, f, 1);
        tr.method_1729(matrices, text, -tr.method_1727(text) / 2f, 0, color);
        matrices.method_22909();
    }
}
