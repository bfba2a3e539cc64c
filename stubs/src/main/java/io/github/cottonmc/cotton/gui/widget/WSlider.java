// Stand-in for LibGui's WSlider: a value from min to max, set by clicking or dragging along the axis (vertical: max at the top).
package io.github.cottonmc.cotton.gui.widget;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;
import io.github.cottonmc.cotton.gui.widget.data.Axis;
import io.github.cottonmc.cotton.gui.widget.data.InputResult;

import net.minecraft.class_4587;

public class WSlider extends WWidget {
    protected final int min, max;
    protected final Axis axis;
    protected int value;

    public WSlider(int min, int max, Axis axis) { this.min = min; this.max = max; this.axis = axis; value = min; }
    public int getValue() { return value; }
    public void setValue(int value) { this.value = Math.max(min, Math.min(max, value)); }
    @Override
    public boolean canResize() { return true; }
    @Override
    public InputResult onMouseDown(int x, int y, int button) { return moveTo(x, y); }
    @Override
    public InputResult onMouseDrag(int x, int y, int button, double deltaX, double deltaY) { return moveTo(x, y); }

    private InputResult moveTo(int x, int y) {
        double f = axis == Axis.HORIZONTAL ? x / (width - 1.0) : 1 - y / (height - 1.0);
        setValue(min + (int) Math.round(f * (max - min)));
        return InputResult.PROCESSED;
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        // A grey track and a 4-pixel white thumb as plain rectangles, where LibGui paints the
        // slider from textures.
        ScreenDrawing.coloredRect(matrices, x, y, width, height, 0xFF555555);
        int p = (value - min) * ((axis == Axis.HORIZONTAL ? width : height) - 4) / (max - min);
        if (axis == Axis.HORIZONTAL) ScreenDrawing.coloredRect(matrices, x + p, y, 4, height, 0xFFFFFFFF);
        else ScreenDrawing.coloredRect(matrices, x, y + height - 4 - p, width, 4, 0xFFFFFFFF);
    }
}
