/*
 * Screen wrapper for a GUI description; when closed it gives a GuiDevice its onClose hook before
 * normal closing.
 */
package dorberio.eyemod.gui;

import io.github.cottonmc.cotton.gui.GuiDescription;
import io.github.cottonmc.cotton.gui.client.CottonClientScreen;

import net.minecraft.class_4587;

public class GuiMod extends CottonClientScreen {

    GuiDescription des;

    public GuiMod(GuiDescription description) {
        super(description);
        this.des = description;
    }

    public boolean method_25421() {
        return false;
    }

    /**
     * Left empty so no default background is drawn behind the device.
     */
    public void method_25420(class_4587 matrices) {
    }

    @Override
    public void method_25419() {
        if (this.des instanceof GuiDevice) {
            ((GuiDevice) this.des).onClose();
        }
        super.method_25419();
    }
}
