/*
 * Builds and runs the handheld device screen: the constructor registers the apps that are not
 * disabled, lays out the frame, buttons, background and status bar, then opens the start app. All
 * device data lives in the NBT of the item stack in the player's hand. Every change is written to
 * that compound and pushed to the server through updateNbt. openApp swaps the single app panel
 * inside the screen area (sx, sy, sw, sh) after checking connection and location. getConnection
 * derives a 0–3 signal level from the saved router's position and the redstone power it receives.
 */
package dorberio.eyemod.gui;

import io.github.cottonmc.cotton.gui.client.LightweightGuiDescription;
import io.github.cottonmc.cotton.gui.widget.WPlainPanel;
import io.github.cottonmc.cotton.gui.widget.WSprite;
import io.github.cottonmc.cotton.gui.widget.data.Insets;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_640;

import dorberio.eyemod.Eye;
import dorberio.eyemod.gui.apps.App;
import dorberio.eyemod.gui.apps.AppCamera;
import dorberio.eyemod.gui.apps.AppClock;
import dorberio.eyemod.gui.apps.AppConsole;
import dorberio.eyemod.gui.apps.AppContacts;
import dorberio.eyemod.gui.apps.AppHome;
import dorberio.eyemod.gui.apps.AppMagic;
import dorberio.eyemod.gui.apps.AppMail;
import dorberio.eyemod.gui.apps.AppMaps;
import dorberio.eyemod.gui.apps.AppMessage;
import dorberio.eyemod.gui.apps.AppMusic;
import dorberio.eyemod.gui.apps.AppNotes;
import dorberio.eyemod.gui.apps.AppPhotos;
import dorberio.eyemod.gui.apps.AppSettings;
import dorberio.eyemod.gui.apps.AppSpawner;
import dorberio.eyemod.gui.apps.AppStart;
import dorberio.eyemod.gui.apps.AppStore;
import dorberio.eyemod.gui.apps.AppTeleport;
import dorberio.eyemod.gui.apps.AppTnt;
import dorberio.eyemod.gui.apps.AppWarp;
import dorberio.eyemod.gui.apps.AppWaypoint;
import dorberio.eyemod.gui.apps.AppWeather;
import dorberio.eyemod.gui.apps.AppWorld;
import dorberio.eyemod.gui.apps.AppXRay;
import dorberio.eyemod.gui.elements.IBackground;
import dorberio.eyemod.gui.elements.ITime;
import dorberio.eyemod.gui.elements.StatusBar;
import dorberio.eyemod.gui.elements.TButton;
import dorberio.eyemod.gui.panels.NotifyPanel;
import dorberio.eyemod.gui.panels.Panel;
import dorberio.eyemod.items.EyeDevice;
import dorberio.eyemod.util.ImageMessage;
import dorberio.eyemod.util.Message;
import dorberio.eyemod.util.Photos;
import dorberio.eyemod.util.Timer;

public class GuiDevice extends LightweightGuiDescription {

    /**
     * Screen area inside the frame; apps are placed at (sx, sy) with size sw×sh, and the buttons
     * and status bar are positioned relative to it.
     */
    public int sx = 16;
    public int sy = 32;
    public int sw = 148;
    public int sh = 184;

    /**
     * Full-charge value: getBattery divides the stored "battery" count by this, so 128 gives 0.5.
     */
    private int battery = 256;
    /**
     * Item budget compared against getStorage by hasStorage.
     */
    public int storage = 512;
    /**
     * Client value of field_1868 captured when the GUI is first built, restored in onClose.
     */
    public int scale = 0;
    /**
     * Range factor: getConnection multiplies router power by connection/10, i.e. 15 blocks per
     * power level.
     */
    public int connection = 150;

    public class_1268 hand;
    public int textcolor = -1;

    /**
     * App ids excluded by addApp; null means none are excluded.
     */
    int[] disabled;
    class_2487 prices;

    public List<App> apps = new ArrayList<>();
    public App currentApp;
    private Panel currentPanel;

    IBackground background;
    StatusBar bar;

    public boolean hideBack = false;

    /**
     * Order matters: openApp calls showBack, which needs the background that initGui creates. The
     * "new" flag is removed right after the welcome mail so the mail is sent only once.
     */
    public GuiDevice(class_1268 hand, int[] disabled, class_2487 prices) {
        this.hand = hand;
        this.disabled = disabled;
        this.prices = prices;
        this.initApps();
        this.initGui(false);
        this.openApp(-2);
        if (this.getNbt().method_10545("new")) {
            this.mail("Eye", "Welcome!", "Hey " + this.getUser().method_5820() + ", \nWelcome to your new EyePhone. Your device is ready to be used! Make sure to craft a router for a connection and craft a charger to keep your battery full!\nKind regards, \nThe Eye Team.");
            class_2487 nbt = this.getNbt();
            nbt.method_10551("new");
            this.updateNbt(nbt);
        }
    }

    /**
     * Builds a fresh root panel, so calling it again discards all previous widgets. With reload
     * true the saved scale is left alone so the pre-device value is not overwritten by the
     * device's own value.
     */
    private void initGui(boolean reload) {
        if (!reload) {
            this.scale = class_310.method_1551().field_1690.field_1868;
        }
        class_310.method_1551().field_1690.field_1868 = this.getNbt().method_10550("scale");
        class_310.method_1551().method_15993();

        WPlainPanel root = new WPlainPanel();
        this.setRootPanel(root);
        root.setSize(180, 240);
        root.setInsets(Insets.ROOT_PANEL);

        this.background = new IBackground(this.getNbt().method_10580("back"));
        root.add(background, sx, sy - 8, sw, sh + 8);

        WSprite border = new WSprite(new class_2960("eyemod", "textures/gui/border.png")).setTint(this.getNbt().method_10550("color"));
        root.add(border, 0, 0, 180, 240);

        TButton home = new TButton(new class_2960("eyemod", "textures/gui/homebutton.png"), 20, this.getNbt().method_10550("color"));
        home.setOnClick(() ->{
            if (this.currentApp != null) {
                this.currentApp.home();
            }
        });
        // Home sits centred under the screen: x = 16 + 148/2 - 10 = 80, y = 32 + 184 + 2 = 218;
        // left and right are 20 pixels either side.
        root.add(home, sx + sw/2 - 10, sy + sh + 2);

        TButton quit = new TButton(new class_2960("eyemod", "textures/gui/quitbutton.png"), 20, this.getNbt().method_10550("color"));
        quit.half = true;
        quit.setOnClick(() -> {
            class_310.method_1551().method_1507(null);
            class_310.method_1551().field_1729.method_1612();
            this.onClose();
        });
        root.add(quit, sx + (sw - 24), 2);

        TButton screenshot = new TButton(new class_2960("eyemod", "textures/gui/screenshotbutton.png"), 10, this.getNbt().method_10550("color"));
        screenshot.setOnClick(() -> {
            // Colons from the time string are replaced so the screenshot name is usable as a file
            // name.
            Photos.takeShot("screen_" + ITime.day() + "_" + ITime.time().replace(":", "_"));
        });
        root.add(screenshot, sx + (sw - 38), 2);

        TButton left = new TButton(new class_2960("eyemod", "textures/gui/arrowleftbutton.png"), 20, this.getNbt().method_10550("color"));
        left.setOnClick(() -> {
            if (this.currentApp != null) {
                this.currentApp.left();
            }
        });
        root.add(left, sx + sw/2 - 30, sy + sh + 2);

        TButton right = new TButton(new class_2960("eyemod", "textures/gui/arrowrightbutton.png"), 20, this.getNbt().method_10550("color"));
        right.setOnClick(() -> {
            if (this.currentApp != null) {
                this.currentApp.right();
            }
        });
        root.add(right, sx + sw/2 + 10, sy + sh + 2);

        this.bar = new StatusBar(this, sw);
        root.add(bar, sx, sy - 8, sw, 8);

        root.validate(this);
    }

    /**
     * Registration order is the order of the apps list; the flag calls mark apps needing EyeNet,
     * location or operator rights, which openApp and others read.
     */
    private void initApps() {
        this.addApp(new AppSettings(this).isStock());
        this.addApp(new AppStore(this).isStock().useEyeNet());
        this.addApp(new AppMail(this).isStock().useEyeNet());
        this.addApp(new AppContacts(this));
        this.addApp(new AppClock(this));
        this.addApp(new AppPhotos(this));
        this.addApp(new AppCamera(this));
        this.addApp(new AppConsole(this));
        this.addApp(new AppMessage(this).useEyeNet());
        this.addApp(new AppMusic(this));
        this.addApp(new AppMaps(this).useLocation());
        this.addApp(new AppWaypoint(this).useLocation());
        this.addApp(new AppWeather(this).useLocation());
        this.addApp(new AppNotes(this));
        this.addApp(new AppWarp(this).useLocation().isOP());
        this.addApp(new AppTnt(this).useLocation().isOP());
        this.addApp(new AppTeleport(this).useLocation().isOP());
        this.addApp(new AppXRay(this).useLocation().isOP());
        this.addApp(new AppMagic(this).isOP());
        this.addApp(new AppWorld(this).isOP());
        this.addApp(new AppSpawner(this).isOP().useLocation());
    }

    private void addApp(App app) {
        if (!this.isDisabled(app.id)) this.apps.add(app);
    }

    private boolean isDisabled(int id) {
        if (disabled == null) return false;
        for (int i = 0; i < disabled.length; i++) {
            if (disabled[i] == id) return true;
        }
        return false;
    }

    /**
     * -2 and -1 are reserved for the start and home screens and give a new instance on every call;
     * other ids come from the filtered list, so a disabled or unknown id returns null.
     */
    public App getApp(int id) {
        if (id == -2) return new AppStart(this, this.getUser().method_5820());
        if (id == -1) return new AppHome(this);
        for (int i = 0; i < this.apps.size(); i++) {
            if (this.apps.get(i).id == id) {
                return this.apps.get(i);
            }
        }
        return null;
    }

    /**
     * Falls back to home when nothing is open.
     */
    public void reloadApp() {
        if (this.currentApp != null) {
            this.openApp(this.currentApp.id);
        } else {
            this.openApp(-1);
        }
    }

    /**
     * The checks run before the old panel is removed, so a refused app leaves the current one
     * visible with a notice. Connection is refused when the signal level is 0, location when the
     * "location" flag is false.
     */
    public void openApp(int app) {
        this.showBack(true);
        App appopen = this.getApp(app);
        if (appopen == null && this.currentApp != null) {
            NotifyPanel no = new NotifyPanel(this.currentApp, "This app is disabled in this world... (or removed)");
            this.currentApp.showPanel(no, this.currentApp.getWidth() - 8, 48);
            return;
        }
        if (!(this.getConnection() > 0) && appopen.eyenet) {
            if (this.currentApp != null) {
                NotifyPanel np = new NotifyPanel(this.currentApp, "No EyeNet connection!");
                this.currentApp.showPanel(np, sw - 8, 36);
            }
            return;
        }
        if (!this.getNbt().method_10577("location") && appopen.location) {
            if (this.currentApp != null) {
                NotifyPanel np = new NotifyPanel(this.currentApp, "This app needs access to your location, turn it on in settings.");
                this.currentApp.showPanel(np, sw - 8, 48);
            }
            return;
        }
        if (this.currentApp != null) {
            // The old app must leave the root panel before the new one is added at the same spot.
            this.getRootPanel().remove(currentApp);
        }
        this.currentApp = appopen;
        ((WPlainPanel) this.getRootPanel()).add(this.currentApp, sx, sy, sw, sh);
        this.currentApp.load();
        this.getRootPanel().validate(this);
    }

    /**
     * True only while the block at the saved position is still Eye.ROUTER.
     */
    public boolean checkConnection(class_2338 router) {
        if (this.getUser().field_6002.method_8320(router).method_26204() == Eye.ROUTER) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 for no signal, otherwise 1 to 3 by remaining range. Example: power 15 gives md =
     * 15 × 15 = 225; at distance 200 the remainder 25 is under 75, so 1; at distance 50 the
     * remainder 175 is at least 150, so 3; beyond 225 gives 0.
     */
    public float getConnection() {
        class_2338 user = this.getUser().method_24515();
        if (this.getNbt().method_10545("router")) {
            int[] bp = this.getNbt().method_10561("router");
            class_2338 router = new class_2338(bp[0], bp[1], bp[2]);
            if (this.checkConnection(router)) {
                int distance = user.method_19455(router);
                int power = this.getUser().field_6002.method_8482(router);
                // Range grows with the redstone power the router receives
                int md = power * (this.connection / 10);
                if (distance > md) return 0f;
                if (md - distance < md/3) return 1;
                else if (md - distance < (md/3)*2) return 2;
                else return 3;
            }
        }
        return 0;
    }

    public float getBattery() {
        float bat = this.getNbt().method_10550("battery");
        return bat/this.battery;
    }

    /**
     * Decrements the stored charge by one, clamping at 0.
     */
    public void drain() {
        class_2487 nbt = this.getNbt();
        int b = nbt.method_10550("battery");
        nbt.method_10569("battery", b > 0 ? b - 1 : 0);
        this.updateNbt(nbt);
    }

    /**
     * Counts stored entries: every message in every conversation, plus mail, notes, waypoints and
     * contacts (string lists, NBT type 8), plus installed app ids.
     */
    public int getStorage() {
        class_2487 nbt = this.getNbt();
        int msgs = 0;
        class_2487 m = nbt.method_10562("messages");
        for (String ml : m.method_10541()) {
            class_2499 mll = m.method_10554(ml, 10);
            msgs += mll.size();
        }
        class_2499 mails = nbt.method_10554("mail", 8);
        class_2499 notes = nbt.method_10554("notes", 8);
        class_2499 waypoints = nbt.method_10554("points", 8);
        class_2499 contacts = nbt.method_10554("contacts", 8);
        int apps = nbt.method_10561("apps").length;
        return mails.size() + notes.size() + waypoints.size() + contacts.size() + msgs + apps;
    }

    public boolean hasStorage() {
        return this.getStorage() < this.storage;
    }

    /**
     * Clears user data but keeps the "apps" array, so installed apps still count toward storage.
     */
    public void deleteStorage() {
        class_2487 nbt = this.getNbt();
        nbt.method_10551("messages");
        nbt.method_10551("notes");
        nbt.method_10551("mail");
        nbt.method_10551("points");
        nbt.method_10551("contacts");
        this.updateNbt(nbt);
    }

    /**
     * Mail is stored as one pipe-joined string, which is why validString rejects "|". With 16
     * entries already stored the new mail is dropped silently.
     */
    public void mail(String sender, String subject, String message) {
        class_2487 nbt = this.getNbt();
        class_2499 list = new class_2499();
        if (nbt.method_10545("mail")) {
            list = nbt.method_10554("mail", 8);
        }
        if (list.size() < 16) {
            String mail = sender + "|" + subject + "|" + message;
            list.add(class_2519.method_23256(mail));
            nbt.method_10566("mail", list);
            this.updateNbt(nbt);
        }
    }

    /**
     * Image messages over 30000 in size and any message sent without signal are dropped. The copy
     * is stored locally under the receiver's conversation first, then sent via the router;
     * "router" is present here because getConnection returned above 0.
     */
    public void sendMessage(Message message) {
        if (message == null) return;
        if (message instanceof ImageMessage) {
            int size = ((ImageMessage) message).getSize();
            if (size > 30000) return;
        }
        if (this.getConnection() > 0) {
            class_2487 nbt = this.getNbt();
            class_2487 msgs = nbt.method_10562("messages");
            class_2499 conv = msgs.method_10554(message.getReciever(), 10);
            conv = Message.cleanMessages(conv);
            conv.add(message.getMessageNbt());
            msgs.method_10566(message.getReciever(), conv);
            nbt.method_10566("messages", msgs);
            this.updateNbt(nbt);
            int[] bp = this.getNbt().method_10561("router");
            class_2338 router = new class_2338(bp[0], bp[1], bp[2]);
            message.sendMessage(router);
        }
    }

    /**
     * With space true, spaces are also rejected; empty strings are always invalid.
     */
    public boolean validString(String string, boolean space) {
        if (string.contains("|")) return false;
        if (string.contains(" ") && space) return false;
        if (string.isEmpty()) return false;
        return true;
    }

    public void addPainters() {
    }

    /**
     * Reads the stack in the chosen hand each call, so it reflects the latest server-side state of
     * the held item.
     */
    public class_2487 getNbt() {
        return this.getUser().method_5998(hand).method_7969();
    }

    public class_1657 getUser() {
        return class_310.method_1551().field_1724;
    }

    /**
     * Sends the whole compound plus 1 for hand field_5810 or 0 otherwise, so the server knows
     * which stack to overwrite.
     */
    public void updateNbt(class_2487 nbt) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10794(nbt);
        buf.writeInt(hand == class_1268.field_5810 ? 1 : 0);
        ClientPlayNetworking.send(Eye.NBT_SET, buf);
    }

    /**
     * Sends nothing if the saved router block is gone.
     */
    public void clearRouter() {
        class_2540 buf = PacketByteBufs.create();
        int[] bp = this.getNbt().method_10561("router");
        class_2338 router = new class_2338(bp[0], bp[1], bp[2]);
        if (this.checkConnection(router)) {
            buf.method_10807(router);
            buf.method_10814(this.getUser().method_5820());
            ClientPlayNetworking.send(Eye.CLEAR_ROUTER, buf);
        }
    }

    /**
     * The background is closed before initGui builds a new one; the current app is then reopened
     * into the new root panel.
     */
    public void reloadGui() {
        this.background.close();
        this.initGui(true);

        if (this.currentPanel != null) {
            this.getRootPanel().remove(this.currentApp);
            this.currentPanel = null;
        }
        if (this.currentApp != null) {
            this.openApp(this.currentApp.id);
        }
    }

    /**
     * Any unparsable or null input yields 0.
     */
    public int getInt(String i) {
        try{
            return Integer.parseInt(i);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Timers live on the EyeDevice item, not in NBT; null when the held item is not an EyeDevice.
     */
    public List<Timer> getTimers() {
        if (this.getUser().method_5998(hand).method_7909() instanceof EyeDevice) {
            return ((EyeDevice) this.getUser().method_5998(hand).method_7909()).timers;
        }
        return null;
    }

    public void addTimer(Timer t) {
        if (this.getUser().method_5998(hand).method_7909() instanceof EyeDevice) {
            ((EyeDevice) this.getUser().method_5998(hand).method_7909()).timers.add(t);
        }
    }

    /**
     * Names come from the client's player list entries, so only players visible to this client
     * count as online.
     */
    public List<String> getPlayers() {
        Object[] plrs = class_310.method_1551().method_1562().method_2880().toArray();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < plrs.length; i++) {
            if (plrs[i] instanceof class_640) {
                String name = ((class_640)plrs[i]).method_2966().getName();
                names.add(name);
            }
        }
        return names;
    }

    public class_640 getPlayer(String name) {
        return class_310.method_1551().method_1562().method_2874(name);
    }

    public boolean isOnline(String name) {
        List<String> players = this.getPlayers();
        if (players.contains(name)) {
            return true;
        }
        return false;
    }

    public class_2561 text(String text) {
        return new class_2585(text).method_27692(class_124.field_1068);
    }

    public void showBack(boolean s) {
        this.background.hide = !s;
    }

    public void showBar(boolean s) {
        this.bar.hide = !s;
    }

    /**
     * Restores client settings changed by the device: field_1842 off and field_1868 back to the
     * saved scale, then reloads and releases the background.
     */
    public void onClose() {
        if (this.currentApp != null) {
            this.currentApp.onClose();
        }

        class_310.method_1551().field_1690.field_1842 = false;
        class_310.method_1551().field_1690.field_1868 = this.scale;
        class_310.method_1551().method_15993();
        this.background.close();
    }

    /**
     * Has no effect while no app is open.
     */
    public void notify(String string) {
        if (this.currentApp != null) {
            NotifyPanel np = new NotifyPanel(this.currentApp, string);
            this.currentApp.showPanel(np, sw - 8, 48);
        }
    }

    /**
     * Missing prices table or missing name both give 0.
     */
    public int getPrice(String name) {
        if (this.prices != null && this.prices.method_10545(name)) return this.prices.method_10550(name);
        return 0;
    }
}
