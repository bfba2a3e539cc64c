// Stand-in for LibGui's WText: text split at "\n" and wrapped by words to the widget's width, 9 px a line.
package io.github.cottonmc.cotton.gui.widget;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4587;

public class WText extends WWidget {
    protected class_2561 text;
    protected int color;

    public WText(class_2561 text) { this(text, WLabel.DEFAULT_TEXT_COLOR); }
    public WText(class_2561 text, int color) { this.text = text; this.color = color; }
    @Override
    public boolean canResize() { return true; }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        int line = 0;
        // Only the plain string is used, so styles and click events are lost; LibGui's text widget
        // wraps the styled text.
        for (String para : text.getString().split("\n", -1)) {
            String cur = "";
            for (String word : para.split(" ")) {
                String next = cur.isEmpty() ? word : cur + " " + word;
                if (!cur.isEmpty() && class_310.method_1551().field_1772.method_1727(next) > width) {
                    ScreenDrawing.drawString(matrices, cur, x, y + 9 * line++, color);
                    next = word;
                }
                cur = next;
            }
            ScreenDrawing.drawString(matrices, cur, x, y + 9 * line++, color);
        }
    }
}
