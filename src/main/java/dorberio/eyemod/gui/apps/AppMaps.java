/*
 * Maps app that fills the whole app area with one MapCollection built for the device. The
 * collection is created and opened in open() and closed in onClose() before the base close
 * handling runs, and the null check covers an app that was closed without ever being opened.
 */
package dorberio.eyemod.gui.apps;

import net.minecraft.class_2960;

import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.collection.MapCollection;

public class AppMaps extends App {

    MapCollection map;

    public AppMaps(GuiDevice device) {
        super(
            device,
            "Maps",
            "A map of your surroundings",
            0xFF6FBF73,
            new class_2960("eyemod", "textures/gui/apps/appmaps.png")
        );
        this.help = "Shows the area around you with your waypoints. Drag the map to move it and scroll to zoom. The map size can be changed in the settings app.";
    }

    @Override
    public boolean open() {
        map = new MapCollection(device);
        add(map, 0, 0, getWidth(), getHeight());
        map.open();
        return true;
    }

    @Override
    public void onClose() {
        if (map != null) map.close();
        super.onClose();
    }
}
