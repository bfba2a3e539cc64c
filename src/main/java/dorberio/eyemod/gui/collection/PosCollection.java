/*
 * Builds a coordinate picker with X, Y and Z text fields and a button showing and cycling the
 * target dimension. open() fills the fields with the user's block position, then adds buttons that
 * fill them from "~" (relative to the player), a raycast hit, a saved waypoint or a map pick; the
 * waypoint and map buttons are left out when onpanel is true. Those handlers write into the shared
 * text fields, the dimension string and the dim button's icon. getPos() turns the fields into a
 * block position and getWorld() turns the dimension into a minecraft-namespace identifier.
 */
package dorberio.eyemod.gui.collection;

import io.github.cottonmc.cotton.gui.widget.WTextField;

import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2960;
import net.minecraft.class_3965;

import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.elements.IButton;
import dorberio.eyemod.gui.panels.MapPanel;
import dorberio.eyemod.gui.panels.WaypointPanel;

public class PosCollection extends Collection {
    WTextField textX = new WTextField();
    WTextField textY = new WTextField();
    WTextField textZ = new WTextField();
    /**
     * Replaced by a new button in open(); the click handlers read this field when they run, so
     * they update that newer button.
     */
    IButton dim = new IButton(0xFFCECECE, new class_2960("eyemod","textures/gui/icons/overworld.png"));
    class_239 blockHit;
    String dimension;
    /**
     * True leaves out the waypoint and map buttons, which open panels of their own.
     */
    boolean onpanel = false;
    public PosCollection(GuiDevice device, boolean onpanel) {
        super(device);
        this.onpanel = onpanel;
    }

    public PosCollection(GuiDevice device) {
        super(device);
    }

    @Override
    public void open(){
        // Three fields each a third of the width minus 4: X at the left edge, Y centred and Z at
        // the right edge.
        int w = getWidth()/3-4;
        class_2338 bp = device.getUser().method_24515();
        add(textX,0,0,w,14);
        textX.setText(""+bp.method_10263());
        add(textY,getWidth()/2-w/2,0,w,14);
        textY.setText(""+bp.method_10264());
        add(textZ,getWidth()-w,0,w,14);
        textZ.setText(""+bp.method_10260());

        IButton cp = new IButton(0xFFCECECE, new class_2960("eyemod","textures/gui/icons/current.png"));
        cp.setOnClick(()->{
            // Sets all three fields to "~" so getPos() computes each axis from the player's
            // position.
            textX.setText("~");
            textY.setText("~");
            textZ.setText("~");
            dimension = device.getUser().method_37908().method_27983().method_29177().method_12832();
            dim.iicon = new class_2960("eyemod","textures/gui/icons/"+dimension+".png");
        });
        add(cp,0,24,14,14);

        IButton campos = new IButton(0xFFCECECE, new class_2960("eyemod","textures/gui/icons/lookingat.png"));
        campos.setOnClick(()->{
            // Raycast up to 100 blocks; only a hit whose type is field_1332 is cast to class_3965
            // and used, so other results leave the fields unchanged.
            blockHit = device.getUser().method_5745(100.0, 0.0F, false);
            if (blockHit.method_17783() == class_239.class_240.field_1332) {
                class_2338 data = ((class_3965) blockHit).method_17777();
                if (data != null){
                    textX.setText(""+data.method_10263());
                    textY.setText(""+data.method_10264());
                    textZ.setText(""+data.method_10260());
                    dimension = device.getUser().method_37908().method_27983().method_29177().method_12832();
                    dim.iicon = new class_2960("eyemod","textures/gui/icons/"+dimension+".png");
                }
            }
        });
        add(campos,16,24,14,14);

        if (!onpanel) {
            IButton warps = new IButton(0xFFCECECE, new class_2960("eyemod", "textures/gui/icons/location.png"));
            warps.setOnClick(() -> {
                WaypointPanel wp = new WaypointPanel(device.currentApp);
                wp.setOnClick(() -> {
                    // A null or "|"-free result leaves the fields unchanged.
                    String data = wp.getData();
                    if (data != null) {
                        if (data.contains("|")) {
                            // waypoint format: name|x|y|z|dimension
                            String[] info = data.split("\\|");
                            // Same five-field format as the map's waypoints; an unrecognised world
                            // name leaves dimensionName as "dimension", which also names the icon
                            // texture.
                            if (info.length == 5) {
                                String dimensionName = "dimension";
                                if (info[4].contains(":")) {
                                    String dim = info[4].split(":")[1];
                                    if (dim.equals("overworld") || dim.equals("the_nether") || dim.equals("the_end"))
                                        dimensionName = dim;
                                }
                                textX.setText(info[1]);
                                textY.setText(info[2]);
                                textZ.setText(info[3]);
                                dimension = dimensionName;
                                // this.dim is needed because the local variable dim shadows the
                                // field here.
                                this.dim.iicon = new class_2960("eyemod","textures/gui/icons/"+dimension+".png");
                            }
                        }
                    }
                });
                device.currentApp.showPanel(wp, getWidth() - 8, device.currentApp.getHeight() - 24);
            });
            add(warps, 32, 24, 14, 14);

            IButton maps = new IButton(0xFFCECECE, new class_2960("eyemod", "textures/gui/icons/position.png"));
            maps.setOnClick(() -> {
                MapPanel mp = new MapPanel(device.currentApp);
                mp.setOnClick(() -> {
                    class_2338 data = mp.map.getSelected();
                    if (data != null) {
                        textX.setText(""+data.method_10263());
                        textY.setText(""+data.method_10264());
                        textZ.setText(""+data.method_10260());
                        // A map pick always takes the user's current world, since the map shows
                        // only that world.
                        dimension = device.getUser().method_37908().method_27983().method_29177().method_12832();
                        this.dim.iicon = new class_2960("eyemod","textures/gui/icons/"+dimension+".png");
                    }
                });
                // The map panel is square, this collection's width minus 8 on each side.
                device.currentApp.showPanel(mp, getWidth() - 8, getWidth() - 8);
            });
            add(maps, 48, 24, 14, 14);
        }
        // Resets the dimension to the user's current world on every open(), discarding any earlier
        // choice.
        dimension = device.getUser().method_37908().method_27983().method_29177().method_12832();
        dim = new IButton(0xFFCECECE, new class_2960("eyemod","textures/gui/icons/"+dimension+".png"));
        dim.setOnClick(()->{
            // Clicks cycle overworld, the_nether, the_end and back; any other value matches no
            // branch and the click changes nothing.
            if (dimension.equals("overworld")){
                dimension = "the_nether";
                dim.iicon = new class_2960("eyemod","textures/gui/icons/"+dimension+".png");
            }
            else if(dimension.equals("the_nether")){
                dimension = "the_end";
                dim.iicon = new class_2960("eyemod","textures/gui/icons/"+dimension+".png");
            }
            else if (dimension.equals("the_end")){
                dimension = "overworld";
                dim.iicon = new class_2960("eyemod","textures/gui/icons/"+dimension+".png");
            }
        });
        add(dim,getWidth()-14,24,14,14);
    }
    public class_2338 getPos(){
        class_2338 bpu = device.getUser().method_24515();
        // Plain numbers go through device.getInt; fields containing "~" are recalculated below.
        int x = device.getInt(textX.getText());
        int y = device.getInt(textY.getText());
        int z = device.getInt(textZ.getText());
        // "~" marks coordinates relative to the player
        if (textX.getText().contains("~")){
            // Relative form: "~-3" with the player at x 100 gives 100 + getInt("-3"), which is 97
            // if getInt reads it as -3.
            x = bpu.method_10263() + device.getInt(textX.getText().replaceAll("~",""));
        }
        if (textY.getText().contains("~")){
            y = bpu.method_10264() + device.getInt(textY.getText().replaceAll("~",""));
        }
        if (textZ.getText().contains("~")){
            z = bpu.method_10260() + device.getInt(textZ.getText().replaceAll("~",""));
        }
        return new class_2338(x,y,z);
    }
    public class_2960 getWorld(){
        // The namespace is always minecraft, so "the_end" becomes minecraft:the_end.
        return new class_2960("minecraft",dimension);
    }
}
