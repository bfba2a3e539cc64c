/*
 * Base panel for device apps. The full constructor gives each concrete class an id from its place
 * in a static list, asks the device for the price under the app's name, and builds a button that
 * opens the app by that id. Subclasses add their widgets in open; load and onRefresh first clear
 * every child and panel, then call open. Pop-up panels form a stack: showPanel pushes and
 * hidePanel removes the newest. Setting refresh to n makes paint rebuild the app on the nth paint
 * after that.
 */
package dorberio.eyemod.gui.apps;

import io.github.cottonmc.cotton.gui.widget.WPlainPanel;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_4587;

import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.elements.IButton;
import dorberio.eyemod.gui.panels.Panel;

public class App extends WPlainPanel {

    // ids are the order in which app classes are first constructed, so they stay stable
    private static final List<Class<?>> IDS = new ArrayList<>();

    public GuiDevice device;
    public String help = "";
    public int id;
    public String name = "";
    public String description = "";
    public int price;
    public int color;
    public AppButton button;
    public boolean stock, eyenet, location, op;
    public int refresh = 0;
    List<Panel> panels = new ArrayList<>();

    /**
     * Leaves id at 0, button null and name empty. AppHome uses this constructor and sets its own
     * id to -1.
     */
    public App(GuiDevice device) {
        this.device = device;
    }

    public App(GuiDevice device, String name, String description, int color, class_2960 icon) {
        this.device = device;
        this.name = name;
        this.description = description;
        this.color = color;
        // A class already listed keeps its index, so every instance of one app class shares one
        // id. The first class constructed gets 0, the next new class 1.
        if (!IDS.contains(getClass())) IDS.add(getClass());
        this.id = IDS.indexOf(getClass());
        this.price = device.getPrice(name);
        this.button = new AppButton(color, icon);
    }

    public class AppButton extends IButton {
        public class_2960 appIcon;

        public AppButton(int color, class_2960 icon) {
            super(color, icon);
            this.appIcon = icon;
            setOnClick(() -> device.openApp(id));
        }
    }

    /**
     * This flag and the three below return this so they can be chained after construction.
     */
    public App isStock() {
        stock = true;
        return this;
    }

    public App useEyeNet() {
        eyenet = true;
        return this;
    }

    public App useLocation() {
        location = true;
        return this;
    }

    public App isOP() {
        op = true;
        return this;
    }

    public void load() {
        clear();
        open();
    }

    public boolean open() {
        return true;
    }

    /**
     * -1 is the id AppHome gives itself.
     */
    public void home() {
        device.openApp(-1);
    }

    public void left() {
    }

    public void right() {
    }

    public void showPanel(Panel panel, int w, int h) {
        panels.add(panel);
        // The panel is centred: with width 200 and w 192, it is placed at x = 4.
        add(panel, (getWidth() - w) / 2, (getHeight() - h) / 2, w, h);
        panel.open();
        validate(device);
    }

    public void hidePanel() {
        // Does nothing when no panel is shown.
        if (panels.isEmpty()) return;
        Panel panel = panels.remove(panels.size() - 1);
        remove(panel);
        panel.close();
    }

    public void clear() {
        for (Panel p : panels) p.close();
        panels.clear();
        // Removing all children here means open always builds on an empty panel.
        children.clear();
    }

    public void onRefresh() {
        clear();
        open();
        validate(device);
    }

    public void onClose() {
        for (Panel p : panels) p.close();
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        // refresh counts down once per paint, and onRefresh runs when it reaches 0. Setting it to
        // 2 rebuilds on the second paint after; values of 0 or less never trigger.
        if (refresh > 0 && --refresh == 0) onRefresh();
        super.paint(matrices, x, y, mouseX, mouseY);
    }
}
