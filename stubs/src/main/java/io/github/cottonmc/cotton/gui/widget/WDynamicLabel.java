// Stand-in for LibGui's WDynamicLabel: a line of text asked from a supplier at each paint.
package io.github.cottonmc.cotton.gui.widget;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;

import java.util.function.Supplier;

import net.minecraft.class_4587;

public class WDynamicLabel extends WWidget {
    protected Supplier<String> text;
    protected int color = WLabel.DEFAULT_TEXT_COLOR;

    public WDynamicLabel(Supplier<String> text) { this.text = text; }
    public WDynamicLabel setColor(int color, int darkmodeColor) { this.color = color; return this; }
    @Override
    public boolean canResize() { return true; }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        ScreenDrawing.drawString(matrices, text.get(), x, y, color);
    }
}
