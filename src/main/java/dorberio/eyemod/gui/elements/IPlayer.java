package dorberio.eyemod.gui.elements;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;
import io.github.cottonmc.cotton.gui.widget.WWidget;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_640;

public class IPlayer extends WWidget {

    static final class_2960 SKIN = new class_2960("minecraft", "textures/entity/steve.png");

    class_2960 skin = SKIN;

    // the named player's skin when the client's player list has them, the default one otherwise
    public IPlayer(String name) {
        class_640 entry = class_310.method_1551().method_1562().method_2874(name);
        if (entry != null) skin = entry.method_2968();
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        // the face: 8x8 pixels at (8, 8) of the 64x64 skin
        ScreenDrawing.texturedRect(matrices, x, y, getWidth(), getHeight(), skin, 0.125f, 0.125f, 0.25f, 0.25f, -1);
    }
}
