/*
 * Offers Image and Location buttons that run the photo and loc callbacks.
 */
package dorberio.eyemod.gui.panels;

import dorberio.eyemod.gui.apps.App;
import dorberio.eyemod.gui.elements.IButton;

public class AttachmentPanel extends Panel {

    public Runnable photo;
    public Runnable loc;

    public AttachmentPanel(App app) {
        super(app);
    }

    @Override
    public void open() {
        super.open();

        IButton photos = new IButton(0xFFCECECE,"Image");
        // The callbacks are read when open runs, so they must be assigned before the panel opens.
        // Assigning them later does not reach the buttons.
        photos.setOnClick(photo);
        add(photos,4,4,getWidth()-8,16);

        IButton location = new IButton(0xFFCECECE,"Location");
        location.setOnClick(loc);
        add(location,4,24,getWidth()-8,16);

        setCancel(getWidth()-16,getHeight()-16,12,12);
    }
}
