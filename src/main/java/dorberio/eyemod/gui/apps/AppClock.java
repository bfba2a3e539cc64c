/*
 * Clock app listing the device's timers, with buttons to add a countdown or a stopwatch and to
 * toggle pause. shown is copied from device.getTimers each time open runs, and list rows store
 * indexes into that copy. Pause therefore maps the selection back to the Timer object shown, even
 * if the device list has changed since. Adding a timer sets refresh to 2 so the list is rebuilt
 * from the device.
 */
package dorberio.eyemod.gui.apps;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_3417;

import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.elements.IButton;
import dorberio.eyemod.gui.elements.IList;
import dorberio.eyemod.gui.elements.IListPanel;
import dorberio.eyemod.gui.panels.InputPanel;
import dorberio.eyemod.util.Timer;

public class AppClock extends App {

    IList list;
    List<Timer> shown = new ArrayList<>();

    public AppClock(GuiDevice device) {
        super(
            device,
            "Clock",
            "Timers and a stopwatch",
            0xFF7BC6A4,
            new class_2960("eyemod", "textures/gui/apps/appclock.png")
        );
        this.help = "Press 'Timer' and type a number of seconds to start a countdown; you will be notified when it is done. Press 'Stopwatch' to start counting up. Select a timer and press 'Pause' to pause or resume it.";
    }

    @Override
    public boolean open() {
        list = new IList();
        add(list, 4, 4, getWidth() - 8, getHeight() - 24);
        list.open();
        List<Timer> timers = device.getTimers();
        // A null list from the device is treated as empty.
        shown = timers == null ? new ArrayList<>() : new ArrayList<>(timers);
        for (int i = 0; i < shown.size(); i++) {
            IListPanel lp = new IListPanel(list, color);
            lp.add(shown.get(i).getLabel(), 4, 5, list.getWidth() - 20, 12);
            lp.id = i;
            list.add(lp, 20);
        }

        // The three buttons share the width minus 16 px of gaps. For width 200, w is 46: Timer at
        // 4, Stopwatch at 54 (92 wide) and Pause at 150, ending at 196.
        int w = (getWidth() - 16) / 4;
        IButton timer = new IButton(color, "Timer");
        timer.setOnClick(() -> {
            InputPanel ip = new InputPanel(this, "Seconds:");
            ip.setOnClick(() -> {
                int s = device.getInt(ip.getText());
                // Zero and negative counts are rejected with a notice, and no timer is added.
                if (s <= 0) {
                    device.notify("Not a valid number of seconds!");
                } else {
                    device.addTimer(new Timer("Timer", () -> {
                        device.notify("Timer done!");
                        device.getUser().method_5783(class_3417.field_14627, 1F, 1F);
                    }, s));
                    refresh = 2;
                }
            });
            showPanel(ip, getWidth() - 8, 60);
        });
        add(timer, 4, getHeight() - 18, w, 14);

        IButton watch = new IButton(color, "Stopwatch");
        watch.setOnClick(() -> {
            // A stopwatch starts from 0 with a callback that does nothing.
            device.addTimer(new Timer("Stopwatch", () -> {}, 0).isStopwatch());
            refresh = 2;
        });
        add(watch, w + 8, getHeight() - 18, 2 * w, 14);

        IButton pause = new IButton(color, "Pause");
        pause.setOnClick(() -> {
            // Nothing happens without a selection. The flag is flipped on the same Timer object
            // that getTimers returned.
            if (list.getSelected() != null) {
                Timer t = shown.get(list.getSelected().id);
                t.pause = !t.pause;
            }
        });
        add(pause, 3 * w + 12, getHeight() - 18, w, 14);
        return true;
    }
}
