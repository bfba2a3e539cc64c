/*
 * Lists the saved photos as selectable rows, each with a thumbnail and name. The back button
 * carries the given label. getPhoto reads the selected file, and getName gives its name without
 * the extension.
 */
package dorberio.eyemod.gui.panels;

import io.github.cottonmc.cotton.gui.widget.WLabel;

import net.minecraft.class_1011;

import dorberio.eyemod.gui.apps.App;
import dorberio.eyemod.gui.elements.IList;
import dorberio.eyemod.gui.elements.IListPanel;
import dorberio.eyemod.gui.elements.IPhoto;
import dorberio.eyemod.util.Photos;

public class PhotoPanel extends Panel {

    IList photos = new IList();

    String text = "";

    public PhotoPanel(App app, String text) {
        super(app);
        this.text = text;
    }

    @Override
    public void open() {
        super.open();

        // The list is rebuilt on each open, replacing the one made at construction.
        photos = new IList();
        add(photos,4,4,getWidth()-8,getHeight()-24);
        photos.open();
        for(String p : Photos.getPhotos()) {
            // Rows are 36 px high, enough for the 28 px thumbnail placed at y=4.
            photos.add(getPhoto(p),36);
        }

        setCancel(getWidth()-52,getHeight()-16,12,12);
        setBack(getWidth()-36,getHeight()-16,32,12,text);
    }

    public class_1011 getPhoto() {
        IListPanel l = photos.getSelected();
        // Returns null when no row is selected.
        if(l!=null) return Photos.readShot(l.data);
        return null;
    }

    public String getName() {
        IListPanel l = photos.getSelected();
        // For example, "shot1.png" becomes "shot1". Every ".png" in the name is removed, not just
        // a trailing one.
        if(l!=null) return l.data.replace(".png","");
        return "Not found";
    }

    public IListPanel getPhoto(String p) {
        IListPanel lp = new IListPanel(photos,0xFF888888);

        lp.data = p;

        IPhoto photo = new IPhoto(p);
        lp.add(photo,4,4,20,28);
        // The file name is shown through device.text rather than as is.
        lp.add(new WLabel(app.device.text(p)),28,4);
        return lp;
    }

    @Override
    public void close() {
        photos.close();
    }
}
