// Stand-in for LibGui's WPanel: a widget holding children, painted in order (later ones on top).
package io.github.cottonmc.cotton.gui.widget;

import io.github.cottonmc.cotton.gui.GuiDescription;
import io.github.cottonmc.cotton.gui.widget.data.Insets;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_4587;

public abstract class WPanel extends WWidget {
    protected final List<WWidget> children = new ArrayList<>();
    protected Insets insets;

    public void remove(WWidget widget) { children.remove(widget); }
    public WPanel setInsets(Insets insets) { this.insets = insets; return this; }
    @Override
    public boolean canResize() { return true; }

    @Override
    public void validate(GuiDescription host) {
        super.validate(host);
        for (WWidget w : children) w.validate(host);
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        // No background is painted before the children, unlike LibGui's panel, which runs its
        // background painter first.
        for (WWidget w : new ArrayList<>(children)) w.paint(matrices, x + w.getX(), y + w.getY(), mouseX - w.getX(), mouseY - w.getY());
    }

    @Override
    public WWidget hit(int x, int y) {
        for (int i = children.size() - 1; i >= 0; i--) {
            WWidget w = children.get(i);
            int cx = x - w.getX(), cy = y - w.getY();
            if (cx >= 0 && cy >= 0 && cx < w.getWidth() && cy < w.getHeight()) return w.hit(cx, cy);
        }
        return this;
    }
}
