// Stand-in for LibGui's WWidget: position, size, parent, host, focus and input callbacks (ignored by default).
package io.github.cottonmc.cotton.gui.widget;

import io.github.cottonmc.cotton.gui.GuiDescription;
import io.github.cottonmc.cotton.gui.widget.data.InputResult;

import net.minecraft.class_4587;

public class WWidget {
    protected WPanel parent;
    protected int x, y, width, height;
    protected GuiDescription host;

    public void setLocation(int x, int y) { this.x = x; this.y = y; }
    public void setSize(int x, int y) { this.width = x; this.height = y; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getAbsoluteX() { return parent == null ? x : parent.getAbsoluteX() + x; }
    public int getAbsoluteY() { return parent == null ? y : parent.getAbsoluteY() + y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public boolean canResize() { return false; }
    public void setParent(WPanel parent) { this.parent = parent; }
    public WPanel getParent() { return parent; }
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) { }
    public InputResult onMouseDown(int x, int y, int button) { return InputResult.IGNORED; }
    public InputResult onClick(int x, int y, int button) { return InputResult.IGNORED; }
    public InputResult onMouseDrag(int x, int y, int button, double deltaX, double deltaY) { return InputResult.IGNORED; }
    public InputResult onMouseScroll(int x, int y, double amount) { return InputResult.IGNORED; }
    public void onKeyPressed(int ch, int key, int modifiers) { }
    public void onCharTyped(char ch) { }
    public boolean canFocus() { return false; }
    public boolean isFocused() { return host != null && host.isFocused(this); }
    public void requestFocus() { if (host != null) host.requestFocus(this); }
    // The widget at (x, y) in this one's coordinates.
    public WWidget hit(int x, int y) { return this; }
    public void validate(GuiDescription host) { this.host = host; }
}
