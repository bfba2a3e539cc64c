/*
 * Home screen. open keeps the device apps that are stock or whose id appears in the "apps" int
 * array, and drops apps flagged op unless the user's method_5687(2) is true. It lays out one page
 * of at most 16 buttons in a 4 by 4 grid. left and right change the page and rebuild, and paint
 * writes each app name under its icon using the same grid arithmetic.
 */
package dorberio.eyemod.gui.apps;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_4587;

import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.elements.IText;

public class AppHome extends App {

    /**
     * SIZE is the side of an icon button; ROW is the vertical step between rows, leaving space for
     * the name below.
     */
    static final int COLUMNS = 4, ROWS = 4, SIZE = 32, ROW = 44;

    List<App> shown = new ArrayList<>();
    int page = 0, total = 0;

    public AppHome(GuiDevice device) {
        super(device);
        this.id = -1;
        this.help = "Your apps. Click an app to open it; use the arrows to turn the page. Buy more apps in the store.";
    }

    @Override
    public boolean open() {
        int[] bought = device.getNbt().method_10561("apps");
        boolean op = device.getUser().method_5687(2);
        List<App> apps = new ArrayList<>();
        for (App app : device.apps) {
            boolean has = app.stock;
            // An app counts as owned if any bought id matches it.
            for (int b : bought) has |= b == app.id;
            if (has && (!app.op || op)) apps.add(app);
        }
        shown.clear();
        total = apps.size();
        // Equal gaps around the four columns: width 160 gives (160 - 128) / 5 = 6, so column 2
        // starts at 6 + 2 * 38 = 82.
        int gap = (getWidth() - COLUMNS * SIZE) / (COLUMNS + 1);
        // Page 1 starts at app index 16 and stops after 16 buttons or at the end of the list.
        for (int i = page * COLUMNS * ROWS; i < apps.size() && shown.size() < COLUMNS * ROWS; i++) {
            App app = apps.get(i);
            int n = shown.size();
            add(app.button, gap + (n % COLUMNS) * (SIZE + gap), 6 + (n / COLUMNS) * ROW, SIZE, SIZE);
            shown.add(app);
        }
        return true;
    }

    @Override
    public void left() {
        if (page > 0) {
            page--;
            onRefresh();
        }
    }

    @Override
    public void right() {
        // Moves on only if apps remain: with total 17, page 0 may advance but page 1 may not.
        if ((page + 1) * COLUMNS * ROWS < total) {
            page++;
            onRefresh();
        }
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        int gap = (getWidth() - COLUMNS * SIZE) / (COLUMNS + 1);
        for (int n = 0; n < shown.size(); n++) {
            // Each name is centred under its icon, 2 px below it.
            IText.paint(shown.get(n).name, 5, -1, matrices, x + gap + (n % COLUMNS) * (SIZE + gap) + SIZE / 2, y + 6 + (n / COLUMNS) * ROW + SIZE + 2, mouseX, mouseY);
        }
        super.paint(matrices, x, y, mouseX, mouseY);
    }
}
