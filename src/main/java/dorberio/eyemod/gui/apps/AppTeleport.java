/*
 * Sends teleport requests to the server. The upper area shows either a position picker or a player
 * picker, switched by openPage, and a separate player picker chooses who is moved, starting with
 * the device user. The Teleport button sends one of two packets, depending on which picker
 * currently shows.
 */
package dorberio.eyemod.gui.apps;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

import dorberio.eyemod.Eye;
import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.collection.PlayerCollection;
import dorberio.eyemod.gui.collection.PosCollection;
import dorberio.eyemod.gui.elements.IButton;
import dorberio.eyemod.gui.elements.IPanel;

public class AppTeleport extends App {
    /**
     * 0 means the position picker and any other value means the player picker. It is a field, so
     * reopening the app restores the page that was last shown.
     */
    int currentPage = 0;

    PosCollection cpos = new PosCollection(device);
    PlayerCollection pcol = new PlayerCollection(device);

    /**
     * Chooses who gets teleported, while pcol chooses the destination player.
     */
    PlayerCollection ptp = new PlayerCollection(device);

    public AppTeleport(GuiDevice device) {
        super(
            device, 
            "Teleport", 
            "Teleport to a location or any player",
            0xFFB054D4,
            new class_2960("eyemod", "textures/gui/apps/appteleport.png")
        );
        this.help = "Use this to teleport to any location or player. Change dimension by pressing the dimension icon on the right side. Select a location on the map or from your waypoints with the buttons below the coordinates. You can also select the player you want to teleport in the second section.";
    }

    @Override
    public boolean open() {
        openPage(currentPage);
        add(ptp, 4, 112, device.sw-8, 20);
        ptp.open();
        ptp.setName(device.getUser().method_5820());

        IPanel loc = new IPanel(color, "Teleport to:");
        add(loc, 2, 2, getWidth()-4, 14);
        IPanel to = new IPanel(color, "Player to teleport:");
        add(to, 2, 94, getWidth()-4, 14);

        IButton posi = new IButton(0xFF444444, "Position");
        posi.setOnClick(() -> {
            openPage(0);
        });
        add(posi, 2, 18, getWidth()/2-4, 16);
        IButton playi = new IButton(0xFF444444, "Player");
        playi.setOnClick(() -> {
            openPage(1);
        });
        add(playi, getWidth()/2+2, 18, getWidth()/2-4, 16);

        IButton tppos = new IButton(color, "Teleport");
        tppos.setOnClick(() -> {
            if(currentPage == 0) {
                class_2540 buf = PacketByteBufs.create();
                // Position packet layout: the block position, then the world id, then the name of
                // the player to move.
                buf.method_10807(cpos.getPos());
                buf.method_10812(cpos.getWorld());
                buf.method_10814(ptp.getName());

                ClientPlayNetworking.send(Eye.TELEPORT, buf);
            } else {
                class_2540 buf = PacketByteBufs.create();
                // Player packet layout: the destination player's name first, then the name of the
                // player to move.
                buf.method_10814(pcol.getName());
                buf.method_10814(ptp.getName());

                ClientPlayNetworking.send(Eye.TELEPORT_PLAYER, buf);
            }
        });
        add(tppos, 4, getHeight()-24, getWidth()-8, 20);
        return true;
    }

    public void openPage(int page) {
        // Both pickers share the slot at y 38, so both are removed before one is added back, and
        // only the chosen one stays in that slot.
        remove(cpos);
        remove(pcol);

        if(page == 0) {
            add(cpos, 4, 38, device.sw-8, 20);
            cpos.open();
        } else {
            add(pcol, 4, 38, device.sw-8, 20);
            pcol.open();
        }

        currentPage = page;
        validate(device);
    }
}
