/*
 * Builds a player-name picker: a text field plus two buttons that open a PlayerPanel in the
 * current app, mode 0 behind the contacts icon and mode 1 behind the online icon. Picking a name
 * in either panel copies it into the field, and getName() returns whatever the field holds, typed
 * or picked.
 */
package dorberio.eyemod.gui.collection;

import io.github.cottonmc.cotton.gui.widget.WTextField;

import net.minecraft.class_2960;

import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.elements.IButton;
import dorberio.eyemod.gui.panels.PlayerPanel;

public class PlayerCollection extends Collection {
    WTextField player = new WTextField();
    public PlayerCollection(GuiDevice device) {
        super(device);
    }

    @Override
    public void open() {
        add(player,0,0,getWidth(),14);
        IButton cp = new IButton(0xFFCECECE, new class_2960("eyemod","textures/gui/icons/contactsmall.png"));
        cp.setOnClick(()->{
            PlayerPanel p = new PlayerPanel(device.currentApp, 0);
            p.setOnClick(()->{
                // Only a non-null pick replaces the text, so closing the panel without a choice
                // keeps the field as it was.
                if (p.getName() != null) player.setText(p.getName());
            });
            // The panel is sized from this collection's width minus 8 and a fixed height of 120.
            device.currentApp.showPanel(p,width-8,120);
        });
        add(cp,0,24,14,14);
        IButton onl = new IButton(0xFFCECECE, new class_2960("eyemod","textures/gui/icons/onlinesmall.png"));
        onl.setOnClick(()->{
            PlayerPanel p = new PlayerPanel(device.currentApp, 1);
            p.setOnClick(()->{
                if (p.getName() != null) player.setText(p.getName());
            });
            device.currentApp.showPanel(p,width-8,120);
        });
        add(onl,16,24,14,14);
    }
    public void setName(String name){
        player.setText(name);
    }
    public String getName(){
        // Returns the raw field text with no check that the player exists.
        return player.getText();
    }
}
