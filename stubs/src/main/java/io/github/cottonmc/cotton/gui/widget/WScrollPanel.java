// Stand-in for LibGui's WScrollPanel: its widget shifted by the scroll values and clipped to the panel; the wheel scrolls it.
package io.github.cottonmc.cotton.gui.widget;

import io.github.cottonmc.cotton.gui.widget.data.Axis;
import io.github.cottonmc.cotton.gui.widget.data.InputResult;

import net.minecraft.class_332;
import net.minecraft.class_4587;

public class WScrollPanel extends WPanel {
    protected final WWidget widget;
    private final int[] value = new int[2];

    public WScrollPanel(WWidget widget) {
        this.widget = widget;
        children.add(widget);
        widget.setParent(this);
        widget.setLocation(0, 0);
    }

    public int getValue(Axis axis) { return value[axis.ordinal()]; }

    // Kept between 0 and how far the widget reaches past the panel.
    public void setValue(Axis axis, int v) {
        int max = axis == Axis.HORIZONTAL ? widget.getWidth() - width : widget.getHeight() - height;
        value[axis.ordinal()] = Math.max(0, Math.min(max, v));
        widget.setLocation(-value[0], -value[1]);
    }

    @Override
    public InputResult onMouseScroll(int x, int y, double amount) {
        setValue(Axis.VERTICAL, value[1] - (int) (amount * 10));
        return InputResult.PROCESSED;
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        int[] old = class_332.clip, p = matrices.apply(x, y);
        class_332.clip = new int[]{p[0], p[1], p[0] + width, p[1] + height};
        super.paint(matrices, x, y, mouseX, mouseY);
        class_332.clip = old;
    }
}
