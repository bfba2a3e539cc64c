/*
 * Builds the X-Ray app, a map in XRAY sampling mode whose scan height follows a vertical Y-level
 * slider. open() creates the MapCollection, hides its waypoints and players, and adds the slider,
 * +, -, r buttons and two toggles that switch entity display flags on the map. The slider is the
 * shared state: the buttons only change its value, and paint() compares it with the map's centre Y
 * each frame and rescans when they differ. onClose() closes the map, which exists only once open()
 * has run.
 */
package dorberio.eyemod.gui.apps;

import io.github.cottonmc.cotton.gui.widget.WDynamicLabel;
import io.github.cottonmc.cotton.gui.widget.WSlider;
import io.github.cottonmc.cotton.gui.widget.WToggleButton;
import io.github.cottonmc.cotton.gui.widget.data.Axis;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_4587;

import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.collection.MapCollection;
import dorberio.eyemod.gui.elements.IButton;
import dorberio.eyemod.gui.elements.IMap;
import dorberio.eyemod.gui.elements.IPanel;

public class AppXRay extends App {
    /**
     * Set once in the constructor from the user's world identifier; open() checks it against
     * "overworld" to pick the slider range.
     */
    String dimension = "overworld";
    MapCollection map;
    WSlider ylvl;
    public AppXRay(GuiDevice device) {
        super(device, "X-Ray", "Scan your surroundings to show valuable items and entities", 0xFF494949, new class_2960("eyemod","textures/gui/apps/appxray.png"));
        help = "Shows ores and other valuable blocks on the map, use the slider or +/- to change Y level. Every shown block is in a range of +/- 2 blocks of the specified Y level.";
        dimension = device.getUser().field_6002.method_27983().method_29177().method_12832();
    }

    @Override
    public boolean open() {

        map = new MapCollection(device);
        add(map,4,4,getWidth()-8,getWidth()-8);
        map.open();
        // The map is added and opened first so map.map exists before its sample mode and flags are
        // set; players stay hidden until the entity toggle turns them on.
        map.map.setSample(IMap.Sample.XRAY);
        map.map.showPoints = false;
        map.map.showPlayers = false;

        // Slider bounds: -60 to 320 in the overworld, 0 to 128 in any other world, e.g. the_nether
        // gives 0 to 128.
        ylvl = new WSlider(dimension.equals("overworld") ? -60 : 0, dimension.equals("overworld") ? 320 : 128,Axis.VERTICAL);
        // Starts at the same value the r button restores.
        ylvl.setValue(device.getUser().method_31478());
        add(ylvl,getWidth()-18,6,14,134);
        IPanel menu = new IPanel(color);
        // The panel behind the controls begins just under the square map, which is width-8 tall
        // from y=4.
        add(menu,2,getWidth()-2,getWidth()-4,36);
        WDynamicLabel yl = new WDynamicLabel(()->"Y: "+ylvl.getValue()).setColor(device.textcolor, device.textcolor);
        add(yl,getWidth()-33,getWidth()+12);
        IButton plus = new IButton(color-0xDDDDDE, "+");
        plus.setOnClick(()->{
            // Buttons only move the slider by one; paint() picks up the new value and rescans.
            ylvl.setValue(ylvl.getValue()+1);
        });
        add(plus,getWidth()-36,getWidth(),30,10);
        IButton min = new IButton(color-0xDDDDDE, "-");
        min.setOnClick(()->{
            ylvl.setValue(ylvl.getValue()-1);
        });
        add(min,getWidth()-36,getWidth()+22,18,10);
        IButton reset = new IButton(color-0xDDDDDE, "r");
        reset.setOnClick(()->{
            ylvl.setValue(device.getUser().method_31478());
        });
        add(reset,getWidth()-16,getWidth()+22,10,10);
        WToggleButton ent = new WToggleButton(device.text("Show Entities"));
        // Sets both showEntities and showPlayers, so one toggle shows or hides every entity,
        // players included.
        ent.setOnToggle((bool)->{
            map.map.showEntities = bool;
            map.map.showPlayers = bool;
        });
        add(ent,6,getWidth()-2);
        WToggleButton all = new WToggleButton(device.text("On all Y levels"));
        all.setOnToggle((bool)->{
            // showAllEntities is set separately from the entity toggle.
            map.map.showAllEntities = bool;
        });
        add(all,6,getWidth()-2+16);
        // Returns true directly instead of calling super.open().
        return true;
    }
    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        // map is null until open() runs, so paint before opening skips the rescan check.
        if (map != null){
            // rescan the map when the selected Y level changes
            if (map.map.mid.method_10264() != ylvl.getValue()){
                // Only the centre's Y is replaced, keeping X and Z; example: slider 64 with centre
                // Y 70 sets Y to 64 and rescans once, and the next frame finds them equal and does
                // nothing.
                map.map.mid = new class_2338(map.map.mid.method_10263(), ylvl.getValue(), map.map.mid.method_10260());
                map.refreshMap();
            }
        }
        super.paint(matrices, x, y, mouseX, mouseY);
    }
    @Override
    public void onClose() {
        // Closes the map only if open() created it, then runs the parent's close logic.
        if (map != null){
            map.close();
        }
        super.onClose();
    }
}
