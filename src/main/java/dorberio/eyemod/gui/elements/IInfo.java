/*
 * An IButton whose paint only draws the info texture, stretched over the widget's full width and
 * height with the whole texture region and a -1 colour.
 */
package dorberio.eyemod.gui.elements;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;

import net.minecraft.class_2960;
import net.minecraft.class_4587;

public class IInfo extends IButton {

    public IInfo() {
        this.iicon = new class_2960("eyemod", "textures/gui/icons/info.png");
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        ScreenDrawing.texturedRect(matrices, x, y, getWidth(), getHeight(), iicon, 0, 0, 1, 1, -1);
    }
}
