/*
 * Shows one message as wrapped text over the dark background, with a back button. ConfirmPanel
 * adds a cancel button to this.
 */
package dorberio.eyemod.gui.panels;

import io.github.cottonmc.cotton.gui.widget.WText;

import net.minecraft.class_124;
import net.minecraft.class_2588;

import dorberio.eyemod.gui.apps.App;

public class NotifyPanel extends Panel {

    String text = "";

    public NotifyPanel(App app, String text) {
        super(app);
        this.text = text;
    }

    @Override
    public void open() {
        super.open();
        WText t = new WText(new class_2588(text).method_27692(class_124.field_1068));
        // The text is inset 8 px on the left, top and right.
        add(t,8,8,getWidth()-16,getHeight()-14);
        setBack(getWidth()-16,getHeight()-16,12,12);
    }
}
