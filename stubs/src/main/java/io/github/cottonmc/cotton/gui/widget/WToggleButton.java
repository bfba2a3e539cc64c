// Stand-in for LibGui's WToggleButton: a click flips the toggle and tells the listener.
package io.github.cottonmc.cotton.gui.widget;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;
import io.github.cottonmc.cotton.gui.widget.data.InputResult;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_4587;

public class WToggleButton extends WWidget {
    protected class_2561 label;
    protected boolean isOn;
    protected Consumer<Boolean> onToggle;

    public WToggleButton(class_2561 label) { this.label = label; }
    public boolean getToggle() { return isOn; }
    public void setToggle(boolean on) { isOn = on; }
    public WToggleButton setOnToggle(Consumer<Boolean> onToggle) { this.onToggle = onToggle; return this; }
    @Override
    public boolean canResize() { return true; }

    @Override
    public InputResult onClick(int x, int y, int button) {
        // No click sound is played here, unlike LibGui's toggle button.
        isOn = !isOn;
        if (onToggle != null) onToggle.accept(isOn);
        return InputResult.PROCESSED;
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        // A green or grey square takes the place of LibGui's on and off textures.
        ScreenDrawing.coloredRect(matrices, x, y, 18, 18, isOn ? 0xFF55FF55 : 0xFF555555);
        ScreenDrawing.drawString(matrices, label.getString(), x + 22, y + 6, WLabel.DEFAULT_TEXT_COLOR);
    }
}
