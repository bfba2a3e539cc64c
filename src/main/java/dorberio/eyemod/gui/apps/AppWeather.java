/*
 * Shows the clock plus three stacked info cards for the user: the current weather, the biome at
 * their block position, and the dimension with their coordinates. world is taken from the user
 * once at construction, while pos is read again on each update. updatePanels replaces all three
 * cards, and paint calls it on a 40-frame countdown, so the cards follow the user as they move.
 */
package dorberio.eyemod.gui.apps;

import io.github.cottonmc.cotton.gui.widget.WPlainPanel;
import io.github.cottonmc.cotton.gui.widget.WText;
import io.github.cottonmc.cotton.gui.widget.icon.Icon;
import io.github.cottonmc.cotton.gui.widget.icon.TextureIcon;

import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_4587;

import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.elements.IIcon;
import dorberio.eyemod.gui.elements.IPanel;
import dorberio.eyemod.gui.elements.ITime;

public class AppWeather extends App {

    WPlainPanel weather = new WPlainPanel();
    WPlainPanel biome = new WPlainPanel();
    WPlainPanel location = new WPlainPanel();

    /**
     * Set in the constructor and never reassigned, so every card describes that world.
     */
    class_1937 world;
    class_2338 pos;
    
    public AppWeather(GuiDevice device) {
        super(
            device, 
            "Weather", 
            "Check the weather and other information",
            0xFFADC3E9,
            new class_2960("eyemod", "textures/gui/apps/appweather.png")
        );
        this.help = "Check the weather and other information of the current world. For manipulating the weather and time, download the World app.";

        world = device.getUser().method_37908();
        pos = device.getUser().method_24515();
    }

    @Override
    public void load() {
        clear();
        super.load();
    }

    @Override
    public boolean open() {
        updatePanels();

        return true;
    }

    public WPlainPanel getWeather() {
        WPlainPanel p = new WPlainPanel();
        p.add(new IPanel(color), 0, 0, getWidth()-8, 32);

        // Snow flag for the biome at pos. It both selects the snowing state and labels the amount
        // line.
        boolean snow = world.method_23753(pos).method_33599(pos);
        
        
        // The order matters: thunder wins, then snow while raining, then rain, else sunny. Raining
        // at a snowy spot without thunder gives "snowing", and t follows the same chain for the
        // display text.
        String w = world.method_8546() ? "thunder" : snow && world.method_8419() ? "snowing" : world.method_8419() ? "raining" : "sunny";
        String t = world.method_8546() ? "Thundering" : snow && world.method_8419() ? "Snowing" : world.method_8419() ? "Raining" : "Sunny";
        
        Icon i = new TextureIcon(new class_2960("eyemod", "textures/gui/icons/"+w+".png"));
        IIcon pic = new IIcon(i, 28);
        p.add(pic, 2, 2);

        // When sunny the value is 0, printed as 0.0 because d is a float, and the label still
        // reads "Snow:" at a snowy spot.
        float d = w.equals("sunny") ? 0 : world.method_23753(pos).method_8715();
        WText info = new WText(device.text(t+"\n" + (snow ? "Snow: ":"Rain: ") + d));
        p.add(info, 36, 8, 90, 26);

        return p;
    }

    public WPlainPanel getBiome() {
        WPlainPanel p = new WPlainPanel();
        class_1959 b = world.method_23753(pos);
        p.add(new IPanel(b.method_8698()), 0, 0, getWidth()-8, 32);

        Icon i = new TextureIcon(new class_2960("eyemod", "textures/gui/icons/overworld.png"));
        IIcon pic = new IIcon(i, 28);
        p.add(pic, 2, 2);

        // The .get() requires the biome key to be present, and the card shows only the path part
        // of that key.
        String name = world.method_31081(pos).get().method_29177().method_12832();
        String stats = "Temp: " + b.method_8712() + " (" + b.method_8688().method_15434().toLowerCase() + ")";
        WText info = new WText(device.text(name+"\n"+ stats));
        p.add(info, 36, 8, 90, 26);

        return p;
    }

    public WPlainPanel getLocation() {
        // Reads the position again so the coordinates are current even when this method is called
        // without updatePanels.
        pos = device.getUser().method_24515();

        WPlainPanel p = new WPlainPanel();
        p.add(new IPanel(0xFF444444), 0, 0, getWidth()-8, 32);
        
        Icon i = new TextureIcon(new class_2960("eyemod", "textures/gui/icons/position.png"));
        IIcon pic = new IIcon(i, 28);
        p.add(pic, 2, 2);

        String name = world.method_27983().method_29177().method_12832();
        String stats = pos.method_10263()+"/"+pos.method_10264()+"/"+pos.method_10260();
        WText info = new WText(device.text(name+"\n"+stats));
        p.add(info, 36, 8, 90, 26);

        return p;
    }

    public void updatePanels() {
        pos = device.getUser().method_24515();
        // The old cards are removed first, so each update replaces them instead of stacking new
        // ones on top.
        remove(weather);
        remove(biome);
        remove(location);

        weather = getWeather();
        add(weather, 4, getHeight()-106, getWidth()-8, 32);

        biome = getBiome();
        add(biome, 4, getHeight()-72, getWidth()-8, 32);

        location = getLocation();
        add(location, 4, getHeight()-36, getWidth()-8, 32);
    }

    /**
     * Countdown in paint calls. The first rebuild happens on the 41st paint and then every 40
     * paints, because t is reset to 40 and decremented in the same call.
     */
    int t = 40;

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        if(t <= 0) {
            updatePanels();
            t = 40;
        }
        t--;

        ITime.paintTime(16, -1, matrices, x+device.sw/2, y+14, mouseX, mouseY);
        ITime.paintDay(6, 0xffaaaaaa, matrices, x+device.sw/2, y+44, mouseX, mouseY);
        super.paint(matrices, x, y, mouseX, mouseY);
    }
}
