/*
 * The base popup for apps. open lays a dark background over the panel's current size, and
 * subclasses add their widgets after calling super.open. setBack adds a confirm button that hides
 * the panel through the app and then runs onClick; setCancel only hides it.
 */
package dorberio.eyemod.gui.panels;

import io.github.cottonmc.cotton.gui.widget.WPlainPanel;

import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

import dorberio.eyemod.gui.apps.App;
import dorberio.eyemod.gui.elements.IButton;
import dorberio.eyemod.gui.elements.IPanel;

public class Panel extends WPlainPanel {

    Runnable onClick;

    App app;

    public Panel(App app) {
        this.app = app;
    }

    public void open() {
        // The background uses the size at open time, so the size must be set before open is
        // called.
        IPanel bp = new IPanel(0xFF222222);
        add(bp,0,0,getWidth(),getHeight());
    }


    public void setBack(int x,int y,int w,int h) {
        IButton back = new IButton(0xFF444444,new class_2960("eyemod", "textures/gui/icons/ok.png"));
        back.setOnClick(()->{
            // The panel is hidden before onClick runs. The callback can still read this panel's
            // fields, for example PhotoPanel.getPhoto.
            app.hidePanel();
            if(onClick!=null) onClick.run();
        });
        add(back,x,y,w,h);
    }

    public void setBack(int x,int y,int w,int h, String text) {
        IButton back = new IButton(0xFF444444,text);
        back.setOnClick(()->{
            app.hidePanel();
            if(onClick!=null) onClick.run();
        });
        add(back,x,y,w,h);
    }

    public void setCancel(int x,int y,int w,int h) {
        IButton cancel = new IButton(0xFF444444,new class_2960("eyemod", "textures/gui/icons/cancel.png"));
        cancel.setOnClick(()->{
            app.hidePanel();
        });
        add(cancel,x,y,w,h);
    }

    /**
     * Returns this so it can be chained after the constructor. Passing null removes the callback,
     * and back then only hides the panel.
     */
    public Panel setOnClick(@Nullable Runnable onClick) {
        this.onClick = onClick;
        return this;
    }

    /**
     * Does nothing by default. Subclasses that hold resources override it.
     */
    public void close() {

    }
}
