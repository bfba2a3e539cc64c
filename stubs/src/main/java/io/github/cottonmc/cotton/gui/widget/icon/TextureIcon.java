// Stand-in for LibGui's TextureIcon: an icon painted from a texture.
package io.github.cottonmc.cotton.gui.widget.icon;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;

import net.minecraft.class_2960;
import net.minecraft.class_4587;

public class TextureIcon implements Icon {
    private final class_2960 texture;

    public TextureIcon(class_2960 texture) { this.texture = texture; }
    public void paint(class_4587 matrices, int x, int y, int size) { ScreenDrawing.texturedRect(matrices, x, y, size, size, texture, 0xFFFFFFFF); }
}
