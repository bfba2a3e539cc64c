/*
 * Lists each non-stock app the device knows as a row with its icon, name, price and a Buy button,
 * and adds a Delete button that acts on the selected row. Buying and deleting both edit the "apps"
 * int array and the "money" value in the device data, then write the data back with updateNbt.
 * setStore rebuilds the list, and onRefresh calls it while keeping the scroll position. The
 * balance panel is rewritten by setStore once open has created it.
 */
package dorberio.eyemod.gui.apps;

import io.github.cottonmc.cotton.gui.widget.WSprite;
import io.github.cottonmc.cotton.gui.widget.data.Axis;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2487;
import net.minecraft.class_2960;

import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.elements.IButton;
import dorberio.eyemod.gui.elements.IList;
import dorberio.eyemod.gui.elements.IListPanel;
import dorberio.eyemod.gui.elements.IPanel;
import dorberio.eyemod.gui.panels.ConfirmPanel;
import dorberio.eyemod.gui.panels.NotifyPanel;

public class AppStore extends App {

    IList store = new IList();

    /**
     * Vertical scroll offset saved by onRefresh, so the rebuilt list does not jump back to the
     * top.
     */
    int lastScroll = 0;

    IPanel balance;
    
    public AppStore(GuiDevice device) {
        super(
            device, 
            "Store", 
            "Place to buy apps", 
            0xFF98BDFF,
            new class_2960("eyemod", "textures/gui/apps/appstore.png")
        );
        this.help = "Manage your apps here, buy or delete them (no refunds). You can trade emeralds for money in the settings app. Some apps might not be available due to the local settings of your world/server. Certain gamerules needs to be enebled to enable certain apps.";
    }

    @Override
    public void load() {
        clear();
        super.load();
    }

    @Override
    public boolean open() {
        setStore();
        
        IButton delete = new IButton(0xFFFB8787, "Delete");
        delete.setOnClick(() -> {
            // Nothing happens when no row is selected, and the confirm panel edits the data only
            // once it is clicked.
            if(store.getSelected() != null) {
                ConfirmPanel note = new ConfirmPanel(this, "Are you sure you want to delete this app?");
                note.setOnClick(() -> {
                    class_2487 data = device.getNbt();
                    int[] apps = data.method_10561("apps");
                    List<Integer> appslist = new ArrayList<>();
                    // Copies every id except the selected one, so every copy of that id is
                    // dropped; for example, [3, 5, 3] with 3 selected becomes [5].
                    for (int i = 0; i < apps.length; i++) {
                        if(apps[i] != store.getSelected().id) {
                            appslist.add(apps[i]);
                        }
                    }
                    data.method_10572("apps", appslist);
                    device.updateNbt(data);
                    refresh = 2;
                });
                showPanel(note, getWidth()-8, 36);
            }
        });

        add(delete, getWidth()-68, getHeight()-18, 64, 14);

        balance = new IPanel(color, "Money: $"+device.getNbt().method_10550("money"));
        add(balance, 4, getHeight()-18, getWidth()-74, 14);

        return true;
    }

    public void setStore() {
        store.clear();
        add(store, 4, 4, getWidth()-8, getHeight()-24);
        store.open();
        store.sp.setValue(Axis.VERTICAL, lastScroll);

        for (int i = 0; i < device.apps.size(); i++) {
            if(!device.apps.get(i).stock) {
                store.add(getAppPanel(device.apps.get(i)), 36);
            }
        }

        // balance is null on the first call from open, because open creates it only after setStore
        // returns.
        if(balance != null) {
            balance.text = "Money: $"+device.getNbt().method_10550("money");
        }

        validate(device);
    }

    public IListPanel getAppPanel(App app) {
        IListPanel lp = new IListPanel(store, app.button.color);

        lp.add(new IPanel(color, app.name), 36, 3, store.getWidth()-50, 14);
        lp.add(new IPanel(color, "$"+app.price), 36, 19, 34, 14);

        // The row carries the app id, and the Delete handler reads it back through getSelected.
        lp.id = app.id;

        WSprite icon = new WSprite(app.button.appIcon);
        lp.add(icon, 2, 2, 32, 32);

        IButton buy = new IButton(0xFF91D688, "Buy");
        buy.setOnClick(() -> {
            class_2487 data = device.getNbt();

            // If money is below the price, only a warning appears and nothing changes. Equal money
            // is enough: 10 with a price of 10 leaves 0.
            if(device.getNbt().method_10550("money") < app.price) {
                NotifyPanel money = new NotifyPanel(this, "You don't have enough money!");
                showPanel(money, getWidth()-8, 36);
            } else {
                NotifyPanel note = new NotifyPanel(this, "Thank you for your purchase!");
                // The receipt mail and the refresh wait until the thank-you panel is clicked.
                note.setOnClick(() -> {
                    device.mail("EyeStore", "Purchase", "Dear "+device.getUser().method_5820()+", \nThank you for your purchase at the EyeStore! Here is your reciept: \n\n"+app.name+"\n$"+app.price+"\n\nEnjoy your app,\nEyeStore");
                    refresh = 2;
                });
                    
                int[] apps = data.method_10561("apps");
                List<Integer> appslist = new ArrayList<>();
                for (int i = 0; i < apps.length; i++) {
                    appslist.add(apps[i]);
                }

                // Buying an id that is already owned changes nothing and shows no panel. Money is
                // deducted only when the id is actually added.
                if(!appslist.contains(app.id)) {
                    appslist.add(app.id);
                    data.method_10572("apps", appslist);
                    data.method_10569("money", data.method_10550("money") - app.price);
                    device.updateNbt(data);
                    showPanel(note, getWidth()-8, 36);
                }
            }
        });
        lp.add(buy, 72, 19, store.getWidth()-86, 14);

        // Disables Buy on rows whose app id already appears among the owned ids.
        int[] appscheck = device.getNbt().method_10561("apps");
        for (int i = 0; i < appscheck.length; i++) {
            if(app.id == appscheck[i]) {
                buy.setEnabled(false);
            }
        }

        return lp;
    }

    @Override
    public void onRefresh() {
        // Reads the scroll offset before the list is cleared. setStore applies it too, and it is
        // set again once the new rows exist.
        lastScroll = store.sp.getValue(Axis.VERTICAL);
        store.clear();
        setStore();
        store.sp.setValue(Axis.VERTICAL, lastScroll);
    }
}
