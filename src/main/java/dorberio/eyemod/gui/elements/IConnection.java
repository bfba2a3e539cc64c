/*
 * Draws a signal indicator from the device's connection level: an 8x8 connection texture, one
 * white bar per level, and a tiny label with the level as a number.
 */
package dorberio.eyemod.gui.elements;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;
import io.github.cottonmc.cotton.gui.widget.WWidget;

import net.minecraft.class_2960;
import net.minecraft.class_4587;

import dorberio.eyemod.gui.GuiDevice;

public class IConnection extends WWidget {

    GuiDevice device;

    public IConnection(GuiDevice device) {
        this.device = device;
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        int c = (int) device.getConnection();
        ScreenDrawing.texturedRect(matrices, x, y, 8, 8, new class_2960("eyemod", "textures/gui/connection.png"), 0, 0, 1, 1, -1);
        // Bars rise in steps to the icon's bottom edge. With level 3 they sit at x+1, x+3 and x+5
        // with heights 2, 4 and 6, and each ends at y+8.
        for (int i = 0; i < c; i++) ScreenDrawing.coloredRect(matrices, x + 1 + i * 2, y + 6 - i * 2, 2, 2 + i * 2, -1);
        // Scale 2 draws the text at a quarter of the font's size, centred on the icon's middle
        // column.
        IText.paint("connection " + c, 2, -1, matrices, x + 4, y + 3, mouseX, mouseY);
    }
}
