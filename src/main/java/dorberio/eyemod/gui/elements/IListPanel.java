/*
 * A coloured row of an IList. A click selects it by writing the list's selected field, and it
 * paints a translucent white overlay while it is the selected row. close passes on to photo and
 * button children, so photo textures are freed when the list closes.
 */
package dorberio.eyemod.gui.elements;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;
import io.github.cottonmc.cotton.gui.widget.WPlainPanel;
import io.github.cottonmc.cotton.gui.widget.WWidget;
import io.github.cottonmc.cotton.gui.widget.data.InputResult;

import net.minecraft.class_4587;

public class IListPanel extends WPlainPanel {

    public int id;
    public String data;
    IList list;
    int color;

    public IListPanel(IList list, int color) {
        this.list = list;
        this.color = color;
    }

    @Override
    public InputResult onClick(int x, int y, int button) {
        list.selected = this;
        return InputResult.PROCESSED;
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        ScreenDrawing.coloredRect(matrices, x, y, getWidth(), getHeight(), color);
        // 0x60FFFFFF is white at alpha 0x60, about 38% opaque, so the row colour still shows
        // through the highlight.
        if (list.selected == this) ScreenDrawing.coloredRect(matrices, x, y, getWidth(), getHeight(), 0x60FFFFFF);
        // The children are painted last so that they sit above both the background and the
        // highlight.
        super.paint(matrices, x, y, mouseX, mouseY);
    }

    void close() {
        for (WWidget w : children) {
            if (w instanceof IPhoto p) p.close();
            if (w instanceof IButton b) b.close();
        }
    }
}
