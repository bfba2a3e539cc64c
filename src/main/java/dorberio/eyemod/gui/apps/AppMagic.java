/*
 * Magic app. It offers a player picker pre-filled with the user's own name and a list of every id
 * in field_11159, sorted as strings. Give sends the picked player name, then the selected id, on
 * the MAGIC channel, matching the order the Eye receiver reads them. Nothing is sent without a
 * selected effect; whether the player and the effect exist is checked by the receiver.
 */
package dorberio.eyemod.gui.apps;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

import dorberio.eyemod.Eye;
import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.collection.PlayerCollection;
import dorberio.eyemod.gui.elements.IButton;
import dorberio.eyemod.gui.elements.IList;
import dorberio.eyemod.gui.elements.IListPanel;
import dorberio.eyemod.gui.elements.IPanel;

public class AppMagic extends App {

    public AppMagic(GuiDevice device) {
        super(
            device,
            "Magic",
            "Give effects to players",
            0xFFB36BE0,
            new class_2960("eyemod", "textures/gui/apps/appmagic.png")
        );
        this.help = "Type or pick a player, select a status effect from the list and press 'Give'. The effect lasts 30 seconds.";
    }

    @Override
    public boolean open() {
        PlayerCollection player = new PlayerCollection(device);
        add(new IPanel(color, "Player:"), 4, 4, getWidth()-8, 14);
        add(player, 4, 20, getWidth()-8, 38);
        player.open();
        // The name is set after open has built the collection.
        player.setName(device.getUser().method_5820());

        add(new IPanel(color, "Effect:"), 4, 62, getWidth()-8, 14);
        IList effects = new IList();
        // The list ends at height - 28, leaving 4 px above the Give button at height - 24.
        add(effects, 4, 78, getWidth()-8, getHeight()-106);
        effects.open();
        class_2378.field_11159.method_10235().stream().map(Object::toString).sorted().forEach(id -> {
            IListPanel lp = new IListPanel(effects, color);
            // The label drops the namespace ("minecraft:speed" shows "speed"), while data keeps
            // the full id so Give can rebuild the class_2960 from it.
            lp.add(new IPanel(0xFFCECECE, id.substring(id.indexOf(':')+1)), 2, 3, effects.getWidth()-14, 14);
            lp.data = id;
            effects.add(lp, 20);
        });

        IButton give = new IButton(color, "Give");
        give.setOnClick(() -> {
            if (effects.getSelected() != null) {
                class_2540 buf = PacketByteBufs.create();
                buf.method_10814(player.getName());
                buf.method_10812(new class_2960(effects.getSelected().data));
                ClientPlayNetworking.send(Eye.MAGIC, buf);
            }
        });
        add(give, 4, getHeight()-24, getWidth()-8, 20);
        return true;
    }
}
