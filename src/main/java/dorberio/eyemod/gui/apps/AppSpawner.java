/*
 * Spawner app that collects a position and world from a PosCollection, an entity type id from a
 * list and a count from a slider, then sends them all to the server in one SPAWN packet. The list
 * holds every id in the entity type registry sorted as strings, and each row shows the path after
 * ':' while keeping the full id as its data.
 */
package dorberio.eyemod.gui.apps;

import io.github.cottonmc.cotton.gui.widget.WDynamicLabel;
import io.github.cottonmc.cotton.gui.widget.WSlider;
import io.github.cottonmc.cotton.gui.widget.data.Axis;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

import dorberio.eyemod.Eye;
import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.collection.PosCollection;
import dorberio.eyemod.gui.elements.IButton;
import dorberio.eyemod.gui.elements.IList;
import dorberio.eyemod.gui.elements.IListPanel;
import dorberio.eyemod.gui.elements.IPanel;

public class AppSpawner extends App {

    public AppSpawner(GuiDevice device) {
        super(
            device,
            "Spawner",
            "Spawn any entity anywhere",
            0xFF4E8A5A,
            new class_2960("eyemod", "textures/gui/apps/appspawner.png")
        );
        this.help = "Select a position the same way as in the teleport app, pick an entity from the list and how many (1-10), then press 'Spawn'.";
    }

    @Override
    public boolean open() {
        PosCollection cpos = new PosCollection(device);
        add(new IPanel(color, "Position (x/y/z):"), 4, 4, getWidth()-8, 14);
        add(cpos, 4, 22, getWidth()-8, 38);
        cpos.open();

        IList entities = new IList();
        // The list ends 52 pixels above the bottom, leaving room for the count label, the slider
        // and the Spawn button.
        add(entities, 4, 62, getWidth()-8, getHeight()-114);
        entities.open();
        // Sorting the full "namespace:path" strings groups ids by namespace first, so all
        // "minecraft:" entries sit together.
        class_2378.field_11145.method_10235().stream().map(Object::toString).sorted().forEach(id -> {
            IListPanel lp = new IListPanel(entities, color);
            // For "minecraft:pig" the label is "pig".
            lp.add(new IPanel(0xFFCECECE, id.substring(id.indexOf(':')+1)), 2, 3, entities.getWidth()-14, 14);
            lp.data = id;
            entities.add(lp, 20);
        });

        // The slider range is 1 to 10 inclusive.
        WSlider count = new WSlider(1, 10, Axis.HORIZONTAL);
        add(new WDynamicLabel(() -> "Count: "+count.getValue()).setColor(device.textcolor, device.textcolor), 4, getHeight()-50);
        add(count, 4, getHeight()-40, getWidth()-8, 14);

        IButton spawn = new IButton(color, "Spawn");
        spawn.setOnClick(() -> {
            // Nothing is sent until an entity is selected.
            if (entities.getSelected() != null) {
                class_2540 buf = PacketByteBufs.create();
                // Packet order is position, world id, entity id, then count; the receiver has to
                // read the fields in that same order.
                buf.method_10807(cpos.getPos());
                buf.method_10812(cpos.getWorld());
                buf.method_10812(new class_2960(entities.getSelected().data));
                buf.writeInt(count.getValue());
                ClientPlayNetworking.send(Eye.SPAWN, buf);
            }
        });
        add(spawn, 4, getHeight()-24, getWidth()-8, 20);
        return true;
    }
}
