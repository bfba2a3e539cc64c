/*
 * Shows an icon as a square widget. The constructor sets both the widget size and the icon's paint
 * size to the one value, so the icon always fills the widget.
 */
package dorberio.eyemod.gui.elements;

import io.github.cottonmc.cotton.gui.widget.WWidget;
import io.github.cottonmc.cotton.gui.widget.icon.Icon;

import net.minecraft.class_4587;

public class IIcon extends WWidget {

    Icon icon;
    int size;

    public IIcon(Icon icon, int size) {
        this.icon = icon;
        this.size = size;
        setSize(size, size);
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        icon.paint(matrices, x, y, size);
    }
}
