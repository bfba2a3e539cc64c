package dorberio.eyemod.gui.elements;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;
import io.github.cottonmc.cotton.gui.widget.WWidget;

import net.minecraft.class_2960;
import net.minecraft.class_4587;

public class IPlayer extends WWidget {

    static final class_2960 SKIN = new class_2960("minecraft", "textures/entity/steve.png");

    public IPlayer(String name) {
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        // the face: 8x8 pixels at (8, 8) of the 64x64 skin
        ScreenDrawing.texturedRect(matrices, x, y, getWidth(), getHeight(), SKIN, 0.125f, 0.125f, 0.25f, 0.25f, -1);
    }
}
