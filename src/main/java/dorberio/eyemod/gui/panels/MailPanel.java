/*
 * Shows one message: sender and subject bars, then the body over a grey background, with a back
 * button below.
 */
package dorberio.eyemod.gui.panels;

import io.github.cottonmc.cotton.gui.widget.WText;

import net.minecraft.class_2561;

import dorberio.eyemod.gui.apps.App;
import dorberio.eyemod.gui.elements.IPanel;

public class MailPanel extends Panel {

    String sender;
    String subject;
    String text;

    public MailPanel(App app, String sender,String subject,String text) {
        super(app);
        this.text = text;
        this.sender = sender;
        this.subject = subject;
    }

    @Override
    public void open() {
        super.open();

        IPanel sndr = new IPanel(0xFFCECECE,"From: "+sender);
        IPanel sub = new IPanel(0xFFCECECE,"Subject: "+subject);
        add(sndr,4,4,getWidth()-8,14);
        add(sub,4,20,getWidth()-8,14);

        IPanel msgback = new IPanel(0xFFCECECE);
        // The background ends at height-18, leaving the bottom row free for the back button at
        // height-16.
        add(msgback,4,36,getWidth()-8,getHeight()-54);

        WText lines = new WText(class_2561.method_30163(text),0xFFFFFFFF);
        // The body is inset 4 px inside the grey background on each side.
        add(lines,8,40,getWidth()-16,getHeight()-50);

        setBack(getWidth()-16,getHeight()-16,12,12);
    }
}
