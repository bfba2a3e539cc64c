/*
 * Resizable flat button that draws either an icon texture or centred text over its colour and runs
 * its onClick Runnable when clicked while enabled. A disabled button gets a dark translucent
 * overlay and returns IGNORED, so the click is not consumed.
 */
package dorberio.eyemod.gui.elements;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;
import io.github.cottonmc.cotton.gui.widget.WWidget;
import io.github.cottonmc.cotton.gui.widget.data.InputResult;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;

public class IButton extends WWidget {

    public int color = 0xFF444444;
    public class_2960 texture;
    /**
     * When an icon is set it is drawn instead of the text.
     */
    public class_2960 iicon;
    String text;
    Runnable onClick;
    boolean enabled = true;

    public IButton() {
    }

    public IButton(int color, String text) {
        this.color = color;
        this.text = text;
    }

    public IButton(int color, class_2960 icon) {
        this.color = color;
        this.iicon = icon;
    }

    /**
     * Returns this so setup calls can be chained.
     */
    public IButton setOnClick(Runnable onClick) {
        this.onClick = onClick;
        return this;
    }

    public IButton setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean canResize() {
        return true;
    }

    @Override
    public InputResult onClick(int x, int y, int button) {
        if (!enabled) return InputResult.IGNORED;
        if (onClick != null) onClick.run();
        // An enabled button with no action still reports PROCESSED.
        return InputResult.PROCESSED;
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        int w = getWidth(), h = getHeight();
        ScreenDrawing.coloredRect(matrices, x, y, w, h, color);
        if (!enabled) ScreenDrawing.coloredRect(matrices, x, y, w, h, 0x60000000);
        if (iicon != null) {
            ScreenDrawing.texturedRect(matrices, x + 1, y + 1, w - 2, h - 2, iicon, 0, 0, 1, 1, -1);
        } else if (text != null) {
            class_327 tr = class_310.method_1551().field_1772;
            // The text is centred: in a 60x14 button, a 20-pixel-wide label starts 20 pixels in
            // and 3 pixels down.
            tr.method_1729(matrices, text, x + (w - tr.method_1727(text)) / 2f, y + (h - 8) / 2f, -1);
        }
    }

    /**
     * There is nothing to release, so this does nothing.
     */
    public void close() {
    }
}
