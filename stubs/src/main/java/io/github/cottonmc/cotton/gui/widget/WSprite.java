// Stand-in for LibGui's WSprite: a tinted texture filling the widget.
package io.github.cottonmc.cotton.gui.widget;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;

import net.minecraft.class_2960;
import net.minecraft.class_4587;

public class WSprite extends WWidget {
    protected class_2960 texture;
    protected int tint = 0xFFFFFFFF;

    public WSprite(class_2960 image) { texture = image; }
    public WSprite setTint(int tint) { this.tint = tint; return this; }
    @Override
    public boolean canResize() { return true; }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        ScreenDrawing.texturedRect(matrices, x, y, width, height, texture, tint);
    }
}
