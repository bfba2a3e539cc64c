/*
 * Lists saved waypoints as rows that teleport the user to them. Each entry is a string of five
 * fields split by "|": name, x, y, z and a dimension id. getPointPanel turns it into a row with
 * the name, the coordinates, a dimension icon and a Warp button. The button sends the same packet
 * layout as the position page of the teleport app.
 */
package dorberio.eyemod.gui.apps;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

import dorberio.eyemod.Eye;
import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.elements.IButton;
import dorberio.eyemod.gui.elements.IListPanel;
import dorberio.eyemod.gui.elements.IPanel;

public class AppWarp extends AppPoint {
    public AppWarp(GuiDevice device) {
        super(
            device,
            "Warp",
            "Set warps to travel to at any time",
            0xFF707DD2,
            new class_2960("eyemod", "textures/gui/apps/appwarp.png")
        );

        this.help = "Use this app to warp to waypoint created in the waypoint app.";

        createPoint = false;
    }

    @Override
    public IListPanel getPointPanel(String warp) {
        IListPanel wp = new IListPanel(waypoints, color);
        // An entry with no "|" or with other than five fields yields an empty row.
        if(warp.contains("|")) {

            String[] info = warp.split("\\|");
            
            if(info.length == 5) {
                IPanel name = new IPanel(0xFFCECECE, info[0]);
                wp.add(name, 2, 3, waypoints.getWidth()-14, 14);

                int x = device.getInt(info[1]);
                int y = device.getInt(info[2]);
                int z = device.getInt(info[3]);
                String dimensionName = "dimension";

                // The icon name is the part after the first colon, but only when it is one of the
                // three listed paths. For example, "minecraft:the_nether" picks the_nether, and
                // any other id keeps the generic "dimension" icon.
                if(info[4].contains(":")) {
                    String dim = info[4].split(":")[1];
                    if(dim.equals("overworld") || dim.equals("the_nether") || dim.equals("the_end")) {
                        dimensionName = dim;
                    }
                }

                IPanel coords = new IPanel(0xFFCECECE, x+"/"+y+"/"+z);
                wp.add(coords, 2, 19, waypoints.getWidth()-74, 14);

                IButton dimension = new IButton(0xFFCECECE, new class_2960("eyemod", "textures/gui/icons/"+dimensionName+".png"));
                // Disabled, so it only shows the dimension and does nothing when clicked.
                dimension.setEnabled(false);
                wp.add(dimension, waypoints.getWidth()-70, 19, 14, 14);

                IButton w = new IButton(color, "Warp");

                w.setOnClick(() -> {
                    class_2540 buf = PacketByteBufs.create();
                    // Sends the position, then a world id built from the raw fifth field, then the
                    // user's own name as the player to move.
                    buf.method_10807(new class_2338(x, y, z));
                    buf.method_10812(new class_2960(info[4]));
                    buf.method_10814(device.getUser().method_5820());

                    ClientPlayNetworking.send(Eye.TELEPORT, buf);
                });

                wp.add(w, waypoints.getWidth()-54, 19, 42, 14);
            }
        }
        return wp;
    }
}
