/*
 * The strip across the top of the device screen. It holds a background sprite, battery and
 * connection icons, and an info button that opens the current app's help. The clock is painted
 * centred on top of these. Setting hide suppresses painting of all of it.
 */
package dorberio.eyemod.gui.elements;

import io.github.cottonmc.cotton.gui.widget.WPlainPanel;
import io.github.cottonmc.cotton.gui.widget.WSprite;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;

import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.panels.NotifyPanel;

public class StatusBar extends WPlainPanel {
    GuiDevice device;

    int max_connection = 50;
    int connection = 50;

    int max_battery = 500;
    int battery = 20;

    class_2960 con = new class_2960("eyemod", "textures/gui/appbutton.png");
    class_2960 bat = new class_2960("eyemod", "textures/gui/battery.png");

    public boolean hide = false;

    public StatusBar(GuiDevice device,int w) {
        this.device = device;

        WSprite bar = new WSprite(new class_2960("eyemod", "textures/gui/statusbar.png"));
        add(bar,0,0,w,8);

        // The battery and info icons are placed from the given width w, so they stay right-aligned
        // for any bar width.
        IBattery bat = new IBattery(device);
        add(bat,w-10,0,8,8);

        IConnection con = new IConnection(device);
        add(con,17,0,8,8);

        IInfo info = new IInfo();
        info.setOnClick(()->{
            // The help panel is built when the button is clicked, from whatever app is current at
            // that moment. It is sized to the bar width minus 8.
            NotifyPanel help = new NotifyPanel(device.currentApp,device.currentApp.help);
            device.currentApp.showPanel(help,getWidth()-8,device.currentApp.getHeight()-8);
        });
        add(info,w-24,0,8,8);
    }

    @Override
    public void onKeyPressed(int ch, int key, int modifiers) {
        System.out.println("test"+key+" "+ch);
        // Any key reaching this widget closes the device on this client, as CLOSE_DEVICE does, before
        // the default key handling runs.
        class_310.method_1551().field_1755.method_25419();
        super.onKeyPressed(ch, key, modifiers);
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        // When hidden, neither the child widgets nor the clock are painted.
        if(!hide) {
            super.paint(matrices, x, y, mouseX, mouseY);
            // The clock is drawn at the bar's horizontal centre, one pixel down, with colour -1
            // (all bits set, so opaque white).
            ITime.paintTime(4, -1, matrices, x + getWidth() / 2, y + 1, mouseX, mouseY);
        }
    }


}
