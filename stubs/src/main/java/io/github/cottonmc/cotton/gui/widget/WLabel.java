// Stand-in for LibGui's WLabel: one line of text.
package io.github.cottonmc.cotton.gui.widget;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;

import net.minecraft.class_2561;
import net.minecraft.class_4587;

public class WLabel extends WWidget {
    public static final int DEFAULT_TEXT_COLOR = 0x404040;
    protected class_2561 text;
    protected int color = DEFAULT_TEXT_COLOR;

    public WLabel(class_2561 text) { this.text = text; }
    public WLabel setText(class_2561 text) { this.text = text; return this; }
    public WLabel setColor(int color) { this.color = color; return this; }
    @Override
    public boolean canResize() { return true; }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        // Text goes flush at the top-left corner; LibGui's label also applies its alignments.
        ScreenDrawing.drawString(matrices, text.getString(), x, y, color);
    }
}
