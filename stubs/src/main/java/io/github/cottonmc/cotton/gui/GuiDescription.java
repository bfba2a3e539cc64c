// Stand-in for LibGui's GuiDescription: a root panel and the focused widget.
package io.github.cottonmc.cotton.gui;

import io.github.cottonmc.cotton.gui.widget.WPanel;
import io.github.cottonmc.cotton.gui.widget.WWidget;

public interface GuiDescription {
    WPanel getRootPanel();
    GuiDescription setRootPanel(WPanel panel);
    WWidget getFocus();
    boolean isFocused(WWidget widget);
    void requestFocus(WWidget widget);
    void releaseFocus(WWidget widget);
}
