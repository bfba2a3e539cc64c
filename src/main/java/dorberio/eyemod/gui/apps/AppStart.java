/*
 * Shows the device's lock screen. open decides whether the current user may pass and adds a lock
 * or unlock icon with a label near the bottom. home forwards to the normal home action only while
 * the screen is unlocked, and paint draws the clock and the day above the widgets on each frame.
 */
package dorberio.eyemod.gui.apps;

import io.github.cottonmc.cotton.gui.widget.WLabel;
import io.github.cottonmc.cotton.gui.widget.WSprite;

import net.minecraft.class_2960;
import net.minecraft.class_4587;

import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.elements.ITime;

public class AppStart extends App {

    String username;
    
    /**
     * Set only in open, so it holds the faceid result from the most recent open. While faceid is
     * off it keeps its previous value, which is false on the first open.
     */
    private boolean locked = false;

    public AppStart(GuiDevice device, String username) {
        super(device);
        this.help = "This is the main screen of you EyePhone. If it is unlocked, you can press the 'home' button to go open the EyePhone. If it is locked, you need to be the owner of the EyePhone (face ID).";
        this.id = -2;
        this.username = username;
    }

    @Override
    public boolean open() {
        if(device.getNbt().method_10577("faceid")) {
            // Locked whenever the stored user name differs from the name this screen was built
            // with.
            locked = !device.getNbt().method_10558("user").equals(username);
        }

        WSprite lock = new WSprite(new class_2960("eyemod", "textures/gui/locked.png"));
        WLabel locktext = new WLabel(device.text("locked")); 

        if(!locked) {
            lock = new WSprite(new class_2960("eyemod", "textures/gui/unlocked.png"));
            locktext = new WLabel(device.text("unlocked")); 
        }

        add(lock, 36, device.sh-24);
        add(locktext, 60, device.sh-18);

        return true;
    }

    @Override
    public void home() {
        if(!locked) {
            super.home();
        }
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        ITime.paintTime(16, -1, matrices, x+device.sw/2, y+24, mouseX, mouseY);
        ITime.paintDay(6, 0xffaaaaaa, matrices, x+device.sw/2, y+54, mouseX, mouseY);
        super.paint(matrices, x, y, mouseX, mouseY);
    }
}
