/*
 * Draws a flat coloured rectangle with an optional line of white text, set 3 pixels in from the
 * left edge and centred vertically.
 */
package dorberio.eyemod.gui.elements;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;
import io.github.cottonmc.cotton.gui.widget.WWidget;

import net.minecraft.class_310;
import net.minecraft.class_4587;

public class IPanel extends WWidget {

    int color;
    public String text;

    public IPanel(int color) {
        this.color = color;
    }

    public IPanel(int color, String text) {
        this.color = color;
        this.text = text;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        // a colour with no alpha byte (a biome's 0xRRGGBB) is drawn opaque
        ScreenDrawing.coloredRect(matrices, x, y, getWidth(), getHeight(), (color & 0xFF000000) == 0 ? color | 0xFF000000 : color);
        // The text is centred on a line height of 8. In a 20-high panel it starts at y+6.
        if (text != null) class_310.method_1551().field_1772.method_1729(matrices, text, x + 3, y + (getHeight() - 8) / 2f, -1);
    }
}
