/*
 * Waypoint list backed by the "points" string list of the device NBT, each entry stored as
 * "name|x|y|z|world". open() builds a 36-pixel row per entry and, when createPoint is set, an Add
 * button that chains an InputPanel for the name to a PositionPanel for the place before appending
 * the new entry. Each row's delete button removes its entry, saves with updateNbt and sets refresh
 * = 2 so the list is rebuilt from storage. Subclasses pass their own name, description, colour and
 * icon, and can turn off createPoint to hide the Add button.
 */
package dorberio.eyemod.gui.apps;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2960;

import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.elements.IButton;
import dorberio.eyemod.gui.elements.IList;
import dorberio.eyemod.gui.elements.IListPanel;
import dorberio.eyemod.gui.elements.IPanel;
import dorberio.eyemod.gui.panels.InputPanel;
import dorberio.eyemod.gui.panels.PositionPanel;

public class AppPoint extends App {

    IList waypoints;
    /**
     * When false, the list also takes the space the Add button would use (an 8-pixel bottom margin
     * instead of 26).
     */
    boolean createPoint = true;

    public AppPoint(GuiDevice device, String name, String description, int color, class_2960 icon) {
        super(device, name, description, color, icon);
    }

    @Override
    public boolean open() {
        waypoints = new IList();
        add(waypoints, 4, 4, getWidth() - 8, getHeight() - (createPoint ? 26 : 8));
        waypoints.open();
        class_2499 points = device.getNbt().method_10554("points", 8);
        for (int i = 0; i < points.size(); i++) {
            waypoints.add(getPointPanel(points.method_10608(i)), 36);
        }
        if (createPoint) {
            IButton create = new IButton(color, "Add");
            create.setOnClick(() -> {
                InputPanel input = new InputPanel(this, "Name of the waypoint:");
                input.setOnClick(() -> {
                    String name = input.getText();
                    // The name check comes first, then the storage check, and only then is the
                    // position asked for; either failure only shows a notice.
                    if (!device.validString(name, false)) {
                        device.notify("This name is not valid!");
                    } else if (!device.hasStorage()) {
                        device.notify("Your storage is full!");
                    } else {
                        PositionPanel position = new PositionPanel(this, "Create");
                        position.setOnClick(() -> {
                            class_2338 p = position.getPos();
                            class_2487 nbt = device.getNbt();
                            class_2499 list = nbt.method_10554("points", 8);
                            // Name "Home" at 10, 64, -3 is stored as "Home|10|64|-3|" followed by
                            // the world string.
                            list.add(class_2519.method_23256(name + "|" + p.method_10263() + "|" + p.method_10264() + "|" + p.method_10260() + "|" + position.getWorld()));
                            nbt.method_10566("points", list);
                            device.updateNbt(nbt);
                            refresh = 2;
                        });
                        showPanel(position, getWidth() - 8, 60);
                    }
                });
                showPanel(input, getWidth() - 8, 60);
            });
            add(create, 4, getHeight() - 20, getWidth() - 8, 16);
        }
        return true;
    }

    public IListPanel getPointPanel(String point) {
        IListPanel wp = new IListPanel(waypoints, color);
        String[] info = point.split("\\|");
        // Labels appear only when the entry splits into exactly five parts; any other entry still
        // gets its delete button.
        if (info.length == 5) {
            wp.add(new IPanel(0xFFCECECE, info[0]), 2, 3, waypoints.getWidth() - 14, 14);
            wp.add(new IPanel(0xFFCECECE, info[1] + "/" + info[2] + "/" + info[3]), 2, 19, waypoints.getWidth() - 32, 14);
        }
        IButton delete = new IButton(0xFF444444, new class_2960("eyemod", "textures/gui/icons/cancel.png"));
        delete.setOnClick(() -> {
            class_2487 nbt = device.getNbt();
            class_2499 list = nbt.method_10554("points", 8);
            // Removes by value rather than by index, so the first entry equal to this string is
            // removed, which for duplicates is the earliest one.
            list.remove(class_2519.method_23256(point));
            nbt.method_10566("points", list);
            device.updateNbt(nbt);
            refresh = 2;
        });
        wp.add(delete, waypoints.getWidth() - 26, 19, 14, 14);
        // The row keeps the raw stored string.
        wp.data = point;
        return wp;
    }
}
