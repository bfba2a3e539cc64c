/*
 * A NotifyPanel with an added cancel button left of the back button, so the user can either
 * confirm (back, which runs onClick) or just dismiss.
 */
package dorberio.eyemod.gui.panels;

import dorberio.eyemod.gui.apps.App;

public class ConfirmPanel extends NotifyPanel {

    public ConfirmPanel(App app, String text) {
        super(app, text);
    }

    @Override
    public void open() {
        super.open();
        setCancel(getWidth()-32,getHeight()-16,12,12);
    }
}
