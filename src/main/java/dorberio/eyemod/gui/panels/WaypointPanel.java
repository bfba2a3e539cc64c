/*
 * Lists the waypoint strings saved under "points" in the device's data, one row each, with a name
 * bar and a dimension icon. getData returns the raw string of the selected row.
 */
package dorberio.eyemod.gui.panels;

import net.minecraft.class_2499;
import net.minecraft.class_2960;

import dorberio.eyemod.gui.apps.App;
import dorberio.eyemod.gui.elements.IButton;
import dorberio.eyemod.gui.elements.IList;
import dorberio.eyemod.gui.elements.IListPanel;
import dorberio.eyemod.gui.elements.IPanel;

public class WaypointPanel extends Panel {

    IList warps;

    public WaypointPanel(App app) {
        super(app);
    }

    @Override
    public void open() {
        super.open();

        warps = new IList();
        add(warps,4,4,getWidth()-8,getHeight()-24);
        warps.open();

        // Type 8 is the NBT string tag, so each entry is read as one string.
        class_2499 warpinfo = app.device.getNbt().method_10554("points", 8);

        for (int i = 0; i < warpinfo.size(); i++) {
            warps.add(getWarpPanel(warpinfo.method_10608(i)),21);
        }

        setBack(getWidth()-16,getHeight()-16,12,12);
        setCancel(getWidth()-32,getHeight()-16,12,12);
    }

    public String getData() {
        if(warps.getSelected()!=null) return warps.getSelected().data;
        return null;
    }

    public IListPanel getWarpPanel(String warp) {
        IListPanel wp = new IListPanel(warps,0xFFCECECE);
        // Only entries with exactly five "|"-separated fields get a name and icon. For example,
        // "a|b|c|d|minecraft:the_nether" shows "a" with the_nether.png. Any other entry becomes an
        // empty row, and its data is not set.
        if(warp.contains("|")) {
            // split takes a regex, so the bar is escaped.
            String[] info = warp.split("\\|");
            if(info.length==5) {
                IPanel name = new IPanel(0xFF70BFD2,info[0]);
                wp.add(name,3,3,warps.getWidth()-32,14);
                String dimensionName = "dimension";
                if(info[4].contains(":")) {
                    // The part after the first colon is compared. Only overworld, the_nether and
                    // the_end have icons of their own; any other id uses dimension.png.
                    String dim = info[4].split(":")[1];
                    if(dim.equals("overworld") || dim.equals("the_nether") || dim.equals("the_end")) dimensionName = dim;
                }
                IButton dimension = new IButton(0xFFCECECE,new class_2960("eyemod", "textures/gui/icons/"+dimensionName+".png"));
                // Disabled, so the icon only shows the dimension and takes no clicks.
                dimension.setEnabled(false);
                wp.add(dimension,warps.getWidth()-27,3,14,14);
                wp.data = warp;
            }

        }
        return wp;
    }
}
