/*
 * Shows a scrollable list of selectable rows. The rows are stacked in an inner panel, which a
 * scroll panel wraps, and each row sets the selection itself by writing selected. open reads
 * getWidth and getHeight, and add reads getWidth, so both need the list to be sized first.
 */
package dorberio.eyemod.gui.elements;

import io.github.cottonmc.cotton.gui.widget.WPlainPanel;
import io.github.cottonmc.cotton.gui.widget.WScrollPanel;

import java.util.ArrayList;
import java.util.List;

public class IList extends WPlainPanel {

    public WScrollPanel sp;
    WPlainPanel list = new WPlainPanel();
    List<IListPanel> rows = new ArrayList<>();
    IListPanel selected;
    int bottom = 0;

    public void open() {
        // Removing the old scroll panel first keeps a reopened list from holding two of them.
        if (sp != null) remove(sp);
        sp = new WScrollPanel(list);
        add(sp, 0, 0, getWidth(), getHeight());
    }

    public void add(IListPanel panel, int height) {
        rows.add(panel);
        // Each row is 10 pixels narrower than the list.
        list.add(panel, 0, bottom, getWidth() - 10, height);
        // Rows sit 2 pixels apart. Two rows of height 20 land at y 0 and 22, leaving bottom at 44,
        // and that becomes the inner panel's height so the last row can be scrolled to.
        bottom += height + 2;
        list.setSize(getWidth() - 10, bottom);
    }

    public void clear() {
        for (IListPanel p : rows) list.remove(p);
        rows.clear();
        // The selection is dropped too, since it could only point at a row that was just removed.
        selected = null;
        bottom = 0;
    }

    public IListPanel getSelected() {
        return selected;
    }

    public void close() {
        for (IListPanel p : rows) p.close();
    }
}
