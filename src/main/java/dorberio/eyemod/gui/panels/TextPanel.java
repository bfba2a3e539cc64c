/*
 * Shows the given text wrapped in white over the dark background, with a back button at the bottom
 * right.
 */
package dorberio.eyemod.gui.panels;

import io.github.cottonmc.cotton.gui.widget.WText;

import net.minecraft.class_2561;

import dorberio.eyemod.gui.apps.App;

public class TextPanel extends Panel {

    String text;

    public TextPanel(App app, String text) {
        super(app);
        this.text = text;
    }

    @Override
    public void open() {
        super.open();
        WText lines = new WText(class_2561.method_30163(text),0xFFFFFFFF);
        add(lines,4,4,getWidth()-8,getHeight()-18);
        setBack(getWidth()-16,getHeight()-16,12,12);
    }
}
