// Stand-in for LibGui's WPlainPanel: children at the positions given; a given size is set, else 18x18 for resizable ones.
package io.github.cottonmc.cotton.gui.widget;

public class WPlainPanel extends WPanel {
    public void add(WWidget w, int x, int y) {
        children.add(w);
        w.setParent(this);
        w.setLocation(x, y);
        if (w.canResize()) w.setSize(18, 18);
    }

    public void add(WWidget w, int x, int y, int width, int height) {
        add(w, x, y);
        w.setSize(width, height);
    }
}
