/*
 * Camera app. open hides the device back and bar and sets the client option field_1842 to true,
 * then adds a shutter button that saves a shot through Photos.takeShot and brings everything back.
 * home and onClose also restore, so leaving without a shot does not keep things hidden.
 */
package dorberio.eyemod.gui.apps;

import net.minecraft.class_2960;
import net.minecraft.class_310;

import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.elements.IButton;
import dorberio.eyemod.gui.elements.ITime;
import dorberio.eyemod.util.Photos;

public class AppCamera extends App {

    public AppCamera(GuiDevice device) {
        super(
            device,
            "Camera",
            "Take photos of the world",
            0xFF8A8A8A,
            new class_2960("eyemod", "textures/gui/apps/appcamera.png")
        );
        this.help = "The frame and your HUD are hidden so you can aim. Press the shutter to take a photo, it is saved in the photos app and the frame comes back.";
    }

    @Override
    public boolean open() {
        show(false);
        IButton shutter = new IButton(color, "Shutter");
        shutter.setOnClick(() -> {
            // Colons are swapped for underscores, so a time of "12:30" gives a name ending in
            // "_12_30".
            Photos.takeShot("photo_" + ITime.day() + "_" + ITime.time().replace(":", "_"));
            show(true);
        });
        add(shutter, getWidth()/2-30, getHeight()-24, 60, 20);
        return true;
    }

    void show(boolean s) {
        device.showBack(s);
        device.showBar(s);
        // field_1842 is always set to the opposite of s.
        class_310.method_1551().field_1690.field_1842 = !s;
    }

    @Override
    public void home() {
        show(true);
        super.home();
    }

    @Override
    public void onClose() {
        show(true);
        super.onClose();
    }
}
