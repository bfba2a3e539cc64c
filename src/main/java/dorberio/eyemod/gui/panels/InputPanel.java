/*
 * Asks for a line of text: a prompt label passed through device.text, a text field, and back and
 * cancel buttons. getText reads the field.
 */
package dorberio.eyemod.gui.panels;

import io.github.cottonmc.cotton.gui.widget.WLabel;
import io.github.cottonmc.cotton.gui.widget.WTextField;

import dorberio.eyemod.gui.apps.App;

public class InputPanel extends Panel {

    /**
     * The field is created with the panel, not in open, so getText works once the panel exists,
     * including after it has been hidden.
     */
    public WTextField input = new WTextField();

    String text;

    public InputPanel(App app,String text) {
        super(app);
        this.text = text;
    }

    @Override
    public void open() {
        super.open();
        add(new WLabel(app.device.text(text)),4,6);

        add(input,4,20,getWidth()-8,20);

        setBack(getWidth()-16,getHeight()-16,12,12);
        setCancel(getWidth()-32,getHeight()-16,12,12);
    }

    public String getText(){
        return input.getText();
    }
}
