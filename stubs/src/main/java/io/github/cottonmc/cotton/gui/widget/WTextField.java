// Stand-in for LibGui's WTextField: focusable; typed characters are appended, backspace (259) deletes the last one.
package io.github.cottonmc.cotton.gui.widget;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;
import io.github.cottonmc.cotton.gui.widget.data.InputResult;

import net.minecraft.class_4587;

public class WTextField extends WWidget {
    protected String text = "";
    protected int maxLength = 16;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public WTextField setMaxLength(int max) { this.maxLength = max; return this; }
    @Override
    public boolean canResize() { return true; }
    @Override
    public boolean canFocus() { return true; }
    @Override
    public InputResult onClick(int x, int y, int button) { requestFocus(); return InputResult.PROCESSED; }
    @Override
    public void onCharTyped(char ch) { if (text.length() < maxLength) text += ch; }

    @Override
    public void onKeyPressed(int ch, int key, int modifiers) {
        // Backspace always drops the last character because this stub keeps no cursor, whereas
        // LibGui deletes the character before its cursor.
        if (ch == 259 && !text.isEmpty()) text = text.substring(0, text.length() - 1);
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        ScreenDrawing.coloredRect(matrices, x, y, width, height, 0xFF000000);
        ScreenDrawing.drawString(matrices, text, x + 4, y + (height - 8) / 2, 0xFFE0E0E0);
    }
}
