/*
 * Lists player names as selectable rows, each with a face and a name bar. Page 0 takes the names
 * from the device's saved contacts; any other page takes them from device.getPlayers. getName
 * returns the selected name, or null.
 */
package dorberio.eyemod.gui.panels;

import java.util.List;

import net.minecraft.class_2499;

import dorberio.eyemod.gui.apps.App;
import dorberio.eyemod.gui.elements.IList;
import dorberio.eyemod.gui.elements.IListPanel;
import dorberio.eyemod.gui.elements.IPanel;
import dorberio.eyemod.gui.elements.IPlayer;

public class PlayerPanel extends Panel {

    int playerid = 0;

    IList players = new IList();

    public PlayerPanel(App app, int playerid) {
        super(app);
        this.playerid = playerid;
    }

    @Override
    public void open() {
        super.open();

        players = new IList();
        add(players,4,4,getWidth()-8,getHeight()-24);
        players.open();

        // The page number passed in the constructor decides which source fills the list.
        openPage(playerid);

        setCancel(getWidth()-32,getHeight()-16,12,12);
        setBack(getWidth()-16,getHeight()-16,12,12);
    }

    public String getName() {
        if(players.getSelected()!=null) return players.getSelected().data;
        return null;
    }

    public void openPage(int p) {
        // Clearing first means switching or reopening a page doesn't duplicate rows.
        this.players.clear();

        if (p == 0) { //CONTACT PANELS
            // Type 8 is the NBT string tag, so only string entries of the contacts list are read.
            class_2499 names = app.device.getNbt().method_10554("contacts", 8);
            for (int i = 0; i < names.size(); i++) {
                // Rows are 20 px high, fitting the 16 px face at y=2 and the 14 px bar at y=3.
                this.players.add(getContactPanel(names.method_10608(i)), 20);
            }
        } else {
            List<String> plrs = app.device.getPlayers();

            for (int i = 0; i < plrs.size(); i++) {
                this.players.add(getContactPanel(plrs.get(i)), 20);
            }
        }
        // Validates again against the device so the rebuilt rows are laid out.
        validate(app.device);
    }

    public IListPanel getContactPanel(String name) {
        IListPanel cp = new IListPanel(players,0xFFC7A47D);

        IPanel cnct = new IPanel(0xFFCECECE,name);
        // The bar width depends on players.getWidth(), so the list must already be added with its
        // size before rows are built, as open does.
        cp.add(cnct,20,3,players.getWidth()-34,14);

        IPlayer face = new IPlayer(name);
        cp.add(face,2,2,16,16);

        cp.data = name;

        return cp;
    }
}
