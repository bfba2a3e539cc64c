// Stand-in for LibGui's WPlainPanel: children at the positions given; a given size is set, else 18x18 for resizable ones; the panel grows to fit each child.
package io.github.cottonmc.cotton.gui.widget;

public class WPlainPanel extends WPanel {
    public void add(WWidget w, int x, int y) {
        if (w.canResize()) w.setSize(18, 18);
        add(w, x, y, w.getWidth(), w.getHeight());
    }

    public void add(WWidget w, int x, int y, int width, int height) {
        children.add(w);
        w.setParent(this);
        w.setLocation(x, y);
        w.setSize(width, height);
        setSize(Math.max(getWidth(), x + w.getWidth()), Math.max(getHeight(), y + w.getHeight()));
    }
}
