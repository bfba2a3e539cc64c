// Stand-in for LibGui's LightweightGuiDescription: holds the root panel and the focused widget.
package io.github.cottonmc.cotton.gui.client;

import io.github.cottonmc.cotton.gui.GuiDescription;
import io.github.cottonmc.cotton.gui.widget.WPanel;
import io.github.cottonmc.cotton.gui.widget.WWidget;

public class LightweightGuiDescription implements GuiDescription {
    protected WPanel rootPanel;
    protected WWidget focus;

    public WPanel getRootPanel() { return rootPanel; }
    public GuiDescription setRootPanel(WPanel panel) { rootPanel = panel; return this; }
    public WWidget getFocus() { return focus; }
    public boolean isFocused(WWidget widget) { return widget == focus; }
    /**
     * No focus-lost or focus-gained callbacks run here, while LibGui calls them on the widgets.
     */
    public void requestFocus(WWidget widget) { if (widget.canFocus()) focus = widget; }
    public void releaseFocus(WWidget widget) { if (widget == focus) focus = null; }
}
