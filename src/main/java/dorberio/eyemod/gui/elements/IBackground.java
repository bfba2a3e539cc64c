/*
 * Background image named by the string value of an NBT tag. When hide is set nothing is drawn, and
 * with no loaded photo a dark solid rectangle fills the area instead.
 */
package dorberio.eyemod.gui.elements;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;

import net.minecraft.class_2520;
import net.minecraft.class_4587;

public class IBackground extends IPhoto {

    public boolean hide = false;

    public IBackground(class_2520 back) {
        // A null tag becomes an empty photo name.
        super(back == null ? "" : back.method_10714());
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        if (hide) return;
        if (photo == null) ScreenDrawing.coloredRect(matrices, x, y, getWidth(), getHeight(), 0xFF1E1E1E);
        else super.paint(matrices, x, y, mouseX, mouseY);
    }
}
