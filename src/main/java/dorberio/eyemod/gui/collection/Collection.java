/*
 * Base panel for reusable widget groups: it keeps the GuiDevice, and open() is a no-op hook that
 * subclasses override to build their widgets after the caller has added and sized the panel.
 */
package dorberio.eyemod.gui.collection;

import io.github.cottonmc.cotton.gui.widget.WPlainPanel;

import dorberio.eyemod.gui.GuiDevice;

public class Collection extends WPlainPanel {
    GuiDevice device;
    public Collection(GuiDevice device){
        this.device = device;
    }
    public void open(){ }
}
