/*
 * Battery indicator drawn as an 8x8 icon with a coloured fill bar and a percentage label, all from
 * device.getBattery() on each paint.
 */
package dorberio.eyemod.gui.elements;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;
import io.github.cottonmc.cotton.gui.widget.WWidget;

import net.minecraft.class_2960;
import net.minecraft.class_4587;

import dorberio.eyemod.gui.GuiDevice;

public class IBattery extends WWidget {

    GuiDevice device;

    public IBattery(GuiDevice device) {
        this.device = device;
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        float b = device.getBattery();
        ScreenDrawing.texturedRect(matrices, x, y, 8, 8, new class_2960("eyemod", "textures/gui/battery.png"), 0, 0, 1, 1, -1);
        // The bar is up to 6 pixels wide and turns red below 20%: a level of 0.15 gives round(0.9)
        // = 1 red pixel and the label "battery 15%".
        ScreenDrawing.coloredRect(matrices, x + 1, y + 2, Math.round(6 * b), 4, b < 0.2f ? 0xFFE04040 : 0xFF60D060);
        IText.paint("battery " + Math.round(b * 100) + "%", 2, -1, matrices, x + 4, y + 3, mouseX, mouseY);
    }
}
