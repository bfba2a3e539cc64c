/*
 * Builds an explosion request from a position picker, size and fuse sliders and three toggles, and
 * sends it to the server when the fuse timer fires. Pressing Explode schedules a device timer. Its
 * main action writes and sends the packet, and its tick action plays a sound to the user. paint
 * rewrites both slider labels on each frame so they follow the slider values.
 */
package dorberio.eyemod.gui.apps;

import io.github.cottonmc.cotton.gui.widget.WLabel;
import io.github.cottonmc.cotton.gui.widget.WSlider;
import io.github.cottonmc.cotton.gui.widget.WToggleButton;
import io.github.cottonmc.cotton.gui.widget.data.Axis;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_4587;

import dorberio.eyemod.Eye;
import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.collection.PosCollection;
import dorberio.eyemod.gui.elements.IButton;
import dorberio.eyemod.gui.elements.IPanel;
import dorberio.eyemod.util.Timer;

public class AppTnt extends App {

    WLabel sizel = new WLabel(device.text("Size: 1"));
    /**
     * Explosion size runs from 1 to 50, and open resets it to 10 each time.
     */
    WSlider size = new WSlider(1, 50, Axis.HORIZONTAL);

    WLabel fusel = new WLabel(device.text("Fuse: 0"));
    /**
     * Fuse runs from 0 to 30. It is passed to the timer as its length, and the label shows it in
     * seconds.
     */
    WSlider fuse = new WSlider(0, 30, Axis.HORIZONTAL);

    WToggleButton fire = new WToggleButton(device.text("Fire"));

    WToggleButton destroy = new WToggleButton(device.text("Damage"));

    WToggleButton items = new WToggleButton(device.text("Clear items"));

    IButton explode;
    
    public AppTnt(GuiDevice device) {
        super(
            device, 
            "TnT", 
            "Blow stuff up",
            0xFFE56975,
            new class_2960("eyemod", "textures/gui/apps/apptnt.png")
        );
        this.help = "Use this app to create explosions at any given location. The position selection works the same as in the teleport app. Use the additional settings to create your custom explosion. The explosion will not hurt yourself and it will show your name in any death message, so be aware of that.";
    }

    @Override
    public boolean open() {
        PosCollection cpos = new PosCollection(device);
        add(cpos, 4, 22, device.sw-8, 20);
        cpos.open();

        IPanel postitle = new IPanel(color, "Position (x/y/z):");
        add(postitle, 4, 4, getWidth()-8, 14);

        //Booleans
        destroy.setToggle(false);
        // Damage and Clear items are reset on each open, while Fire keeps its state from the
        // previous time.
        items.setToggle(false);
        size.setValue(10);
        add(destroy, 4, getHeight()-108, 14, 14);
        add(items, 4, getHeight()-94, 14, 14);
        add(fire, 4, getHeight()-80, 14, 14);

        //Labels
        add(sizel, 4, getHeight()-64);
        add(size, 4, getHeight()-58, getWidth()-8, 14);

        add(fusel, 4, getHeight()-46);
        add(fuse, 4, getHeight()-40, getWidth()-8, 14);

        explode = new IButton(color, "Explode");
        explode.setOnClick(() -> {
            // Values are read when the timer runs this action, not when Explode is pressed, so
            // changing a slider or the position during the fuse changes the explosion.
            Runnable exp = () -> {
                class_2540 buf = PacketByteBufs.create();
                    buf.method_10807(cpos.getPos());
                    buf.writeInt(size.getValue());
                    buf.writeBoolean(fire.getToggle());
                    // Mode is 2 when Damage is off, otherwise 1 when Clear items is on, otherwise
                    // 0. For example, Damage on with Clear items off writes 0, and Damage off
                    // writes 2 whatever Clear items is.
                    buf.writeInt(!destroy.getToggle() ? 2:items.getToggle() ? 1:0);
                    buf.method_10812(cpos.getWorld());

                    ClientPlayNetworking.send(Eye.EXPLODE, buf);
            };

            Runnable sound = () -> {
                device.getUser().method_5783(class_3417.field_14627, 1F, 1F);
            };

            // The timer gets the fuse value as its length and runs the sound with an interval of
            // 20. A fuse of 0 still goes through the timer instead of sending the packet straight
            // away.
            Timer t = new Timer("Tnt", exp, fuse.getValue()).setTick(sound, 20);
            device.addTimer(t);
        });

        add(explode, 4, getHeight()-24, getWidth()-8, 20);

        return true;
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        // Labels are rebuilt on each frame from the slider values; a fuse of 5 shows "Fuse: 5
        // seconds".
        sizel.setText(device.text("Size: "+size.getValue()));
        fusel.setText(device.text("Fuse: "+fuse.getValue()+" seconds"));
        super.paint(matrices, x, y, mouseX, mouseY);
    }
}
