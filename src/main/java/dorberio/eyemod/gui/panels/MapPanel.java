/*
 * Embeds a MapCollection that fills the panel, with selection and info enabled. It adds an
 * Underground toggle for overworld or underground sampling and closes the map with the panel. open
 * does not call super.open, so no dark background is added.
 */
package dorberio.eyemod.gui.panels;

import io.github.cottonmc.cotton.gui.widget.WToggleButton;

import net.minecraft.class_124;
import net.minecraft.class_2588;

import dorberio.eyemod.gui.apps.App;
import dorberio.eyemod.gui.collection.MapCollection;
import dorberio.eyemod.gui.elements.IMap;

public class MapPanel extends Panel{

    public MapCollection map;

    public MapPanel(App app) {
        super(app);
    }

    @Override
    public void open() {
        map = new MapCollection(app.device);
        add(map,4,4,getWidth()-8,getHeight()-8);
        map.open();
        map.map.canSelect = true;
        map.map.showInfo = true;

        // Other sample modes get no toggle.
        if(map.map.method == IMap.Sample.OVERWORLD || map.map.method == IMap.Sample.UNDERGROUND) {
            WToggleButton slice = new WToggleButton(new class_2588("Underground").method_27692(class_124.field_1068));
            // Checked switches the map to UNDERGROUND sampling; unchecked switches it back to
            // OVERWORLD.
            slice.setOnToggle(bool -> map.map.setSample(bool ? IMap.Sample.UNDERGROUND : IMap.Sample.OVERWORLD));
            add(slice, 8, getHeight()-21);
        }

        setCancel(getWidth()-32,getHeight()-18,12,12);
        setBack(getWidth()-18,getHeight()-18,12,12);
    }

    @Override
    public void close() {
        // The map is closed before the panel's own close.
        map.close();
        super.close();
    }
}
