/*
 * Waypoint app: an AppPoint with its own name, description, colour, icon and help text, which
 * keeps the Add button by setting createPoint to true.
 */
package dorberio.eyemod.gui.apps;

import net.minecraft.class_2960;

import dorberio.eyemod.gui.GuiDevice;

public class AppWaypoint extends AppPoint {

    public AppWaypoint(GuiDevice device) {
        super(
            device,
            "Waypoint",
            "Save the places you want to remember",
            0xFFE0714F,
            new class_2960("eyemod", "textures/gui/apps/appwaypoint.png")
        );
        this.help = "Create a waypoint with a name and a position, it shows on the map and can be used in other apps. Delete the ones you no longer need.";
        createPoint = true;
    }
}
