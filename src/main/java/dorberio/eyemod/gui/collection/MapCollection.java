/*
 * Wraps an IMap centred on the user's position and loads saved waypoints onto it. open() sizes the
 * map from the "map" NBT value, then parses each "points" string and adds those in the current
 * world as named points. refreshMap() rescans with the map's current sample method, and close()
 * closes the map only when open() has created it.
 */
package dorberio.eyemod.gui.collection;

import net.minecraft.class_2338;
import net.minecraft.class_2499;
import net.minecraft.class_4587;

import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.elements.IMap;

public class MapCollection extends Collection {
    public IMap map;
    public MapCollection(GuiDevice device) {
        super(device);
    }

    @Override
    public void open() {
        int size = device.getNbt().method_10550("map");
        // Missing or non-positive sizes fall back to 1: "map" 3 gives 150*3 = 450, while 0 gives
        // 150.
        size=size<=0?1:size;
        map = new IMap(device.getUser().field_6002,150*size, device.getUser().method_24515(), IMap.Sample.AUTO);
        add(map,0,0,getWidth(),getHeight());
        class_2499 points = device.getNbt().method_10554("points", 8);
        for (int i=0; i<points.size();i++) {
            // waypoint format: name|x|y|z|dimension
            String warp = points.method_10608(i);
            String[] info = warp.split("\\|");
            // Entries without exactly five fields are skipped.
            if (info.length == 5) {
                // dimensionName stays "dimension" unless the fifth field has a colon followed by one
                // of the three names. Points with other names therefore fail the check below.
                String dimensionName = "dimension";
                if (info[4].contains(":")){
                    String dim = info[4].split(":")[1];
                    if (dim.equals("overworld") || dim.equals("the_nether") || dim.equals("the_end")) dimensionName = dim;
                }
                // Example: "Home|10|64|-20|minecraft:the_nether" yields the_nether and is added
                // only while the user's world path is the_nether.
                if (dimensionName.equals(device.getUser().field_6002.method_27983().method_29177().method_12832())){
                    // Coordinates are converted with device.getInt.
                    int x = device.getInt(info[1]);
                    int y = device.getInt(info[2]);
                    int z = device.getInt(info[3]);
                    map.addPoint(info[0], new class_2338(x, y, z));
                }
            }
        }
    }
    public void refreshMap(){
        // Rescans with map.method, the sample method already set, so modes such as XRAY are kept.
        map.updateMap(map.method);
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {

        super.paint(matrices, x, y, mouseX, mouseY);
    }
    public class_2338 getSelected(){
        // Returns the map's answer for its current selectedPos.
        return map.getSelected(map.selectedPos);
    }

    public void close() {
        if (map != null){
            map.close();
        }
    }
}
