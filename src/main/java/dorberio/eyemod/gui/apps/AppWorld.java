/*
 * Builds the World app screen, which lets the user pick an hour and ask the server to change time
 * and weather. open() lays out an hour slider, a live time label, a Set Time button and three
 * weather buttons, each placed relative to the panel's bottom edge. Every button builds a fresh
 * packet buffer on each click and sends it through ClientPlayNetworking, on Eye.SET_TIME or
 * Eye.SET_WEATHER. getTime() and the Set Time handler both read the shared slider with the same
 * 8-hour shift. paint() draws the clock and day text and then the child widgets.
 */
package dorberio.eyemod.gui.apps;

import io.github.cottonmc.cotton.gui.widget.WDynamicLabel;
import io.github.cottonmc.cotton.gui.widget.WSlider;
import io.github.cottonmc.cotton.gui.widget.data.Axis;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_4587;

import dorberio.eyemod.Eye;
import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.elements.IButton;
import dorberio.eyemod.gui.elements.ITime;

public class AppWorld extends App {
    /**
     * Hour slider from 0 to 24; with the 8-hour shift, 0 maps to -8000 and 24 to 16000.
     */
    WSlider time = new WSlider(0,24, Axis.HORIZONTAL);
    public AppWorld(GuiDevice device){
        super(device, "World", "Control your world", 0xFF2C2775, new class_2960("eyemod","textures/gui/apps/appearth.png"));
        help = "Control the time and weather. Select a time (0:00-23:59) and press 'set time' to change it. Press a weather type to enable this. Be aware that multiple players can change it when having this app accesible for every player.";
    }

    @Override
    public boolean open() {

        // All rows are placed from the bottom: slider at height-72, time row at height-58, weather
        // row at height-34, Clear at height-18, each 14 high.
        add(time,4,getHeight()-72,getWidth()-8,14);
        IButton set = new IButton(color, "Set Time");
        set.setOnClick(()-> {
            // Example: slider at 14 writes (14-8)*1000 = 6000 plus 24000 times ITime.day of the
            // world value, so the time of day changes while the day count stays.
            class_2540 buf = PacketByteBufs.create();
            // slider hour is shifted by 8 because tick 0 is 8:00; keep the current day
            buf.writeLong(((time.getValue()-8)*1000)+ITime.day(device.getUser().field_6002.method_8510())*24000L);
            ClientPlayNetworking.send(Eye.SET_TIME, buf);
        });
        add(set,getWidth()-54,getHeight()-58,50,14);

        // The label's supplier runs each time it is drawn, so the text follows the slider without
        // a change listener.
        WDynamicLabel tlb = new WDynamicLabel(()->"Time: "+getTime()).setColor(device.textcolor, device.textcolor);
        add(tlb,4,getHeight()-58,64,14);

        IButton rain = new IButton(0xFF5B6EE1, "Rain");
        rain.setOnClick(()-> {
            class_2540 buf = PacketByteBufs.create();
            // Weather code 1 is sent by the Rain button; Thunder sends 2 and Clear sends 0 on the
            // same channel.
            buf.writeInt(1);
            ClientPlayNetworking.send(Eye.SET_WEATHER, buf);
        });

        IButton thunder = new IButton(0xFF3B3E50, "Thunder");
        thunder.setOnClick(()-> {
            class_2540 buf = PacketByteBufs.create();
            buf.writeInt(2);
            ClientPlayNetworking.send(Eye.SET_WEATHER, buf);
        });

        // Rain takes the right half and Thunder the left half, each width/2-6 wide.
        add(rain,getWidth()/2+2,getHeight()-34,getWidth()/2-6,14);
        add(thunder,4,getHeight()-34,getWidth()/2-6,14);

        IButton clear = new IButton(0xFF9AA5EC, "Clear");
        clear.setOnClick(()-> {
            class_2540 buf = PacketByteBufs.create();
            buf.writeInt(0);
            ClientPlayNetworking.send(Eye.SET_WEATHER, buf);
        });
        add(clear,4,getHeight()-18,getWidth()-8,14);

        // The widgets are added before the parent's open() runs, and its result is returned.
        return super.open();
    }
    public String getTime(){
        // Same shift as the Set Time packet, so the label shows the hour that will be sent; slider
        // 8 formats tick 0.
        return ITime.time((time.getValue()-8)*1000);
    }
    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        // Clock and day text are drawn first, centred on half the device screen width, so
        // super.paint draws the child widgets over them.
        ITime.paintTime(16, -1, matrices, x+device.sw/2, y+ 14, mouseX, mouseY);
        ITime.paintDay(6, 0xffaaaaaa, matrices, x+device.sw/2, y+ 44, mouseX, mouseY);
        super.paint(matrices, x, y, mouseX, mouseY);
    }
}
