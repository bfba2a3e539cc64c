// Stand-in for LibGui's CottonClientScreen: paints the root panel at (0,0); input goes to the widget under the mouse or in focus.
package io.github.cottonmc.cotton.gui.client;

import io.github.cottonmc.cotton.gui.GuiDescription;
import io.github.cottonmc.cotton.gui.widget.WPanel;
import io.github.cottonmc.cotton.gui.widget.WWidget;
import io.github.cottonmc.cotton.gui.widget.data.InputResult;

import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_4587;

public class CottonClientScreen extends class_437 {
    protected final GuiDescription description;

    public CottonClientScreen(GuiDescription description) { this.description = description; }
    public GuiDescription getDescription() { return description; }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        class_332.FRAME.clear();
        method_25420(matrices);
        description.getRootPanel().paint(matrices, 0, 0, mouseX, mouseY);
    }

    WWidget hit(double x, double y) {
        WPanel root = description.getRootPanel();
        return x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight() ? root.hit((int) x, (int) y) : null;
    }

    interface Event { InputResult on(WWidget widget, int x, int y); }

    // To the widget in its own coordinates, then up its parents while they ignore it.
    boolean bubble(WWidget w, double x, double y, Event event) {
        for (; w != null; w = w.getParent()) {
            if (event.on(w, (int) x - w.getAbsoluteX(), (int) y - w.getAbsoluteY()) == InputResult.PROCESSED) return true;
        }
        return false;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        WWidget w = hit(mouseX, mouseY), focus = description.getFocus();
        if (w == null) return false;
        if (w.canFocus()) description.requestFocus(w);
        else if (focus != null) description.releaseFocus(focus);
        // Mouse down and click both fire on the press here, unlike LibGui, which sends onClick
        // only on release.
        boolean down = bubble(w, mouseX, mouseY, (v, x, y) -> v.onMouseDown(x, y, button));
        return bubble(w, mouseX, mouseY, (v, x, y) -> v.onClick(x, y, button)) || down;
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        return bubble(hit(mouseX, mouseY), mouseX, mouseY, (v, x, y) -> v.onMouseDrag(x, y, button, deltaX, deltaY));
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        return bubble(hit(mouseX, mouseY), mouseX, mouseY, (v, x, y) -> v.onMouseScroll(x, y, amount));
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (super.method_25404(keyCode, scanCode, modifiers)) return true;
        WWidget focus = description.getFocus();
        if (focus != null) focus.onKeyPressed(keyCode, scanCode, modifiers);
        return focus != null;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        WWidget focus = description.getFocus();
        if (focus != null) focus.onCharTyped(chr);
        return focus != null;
    }
}
