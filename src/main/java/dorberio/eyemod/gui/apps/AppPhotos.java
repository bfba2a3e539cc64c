/*
 * Photo gallery that lays out every name from Photos.getPhotos() as PButton thumbnails, three to a
 * list row, and opens a larger view panel when a thumbnail is pressed. With no photos the list is
 * removed and a "No photos" label takes its place. The list is closed before a rebuild and when
 * the app closes, and the view panel closes its large button when it closes.
 */
package dorberio.eyemod.gui.apps;

import net.minecraft.class_2960;

import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.elements.IList;
import dorberio.eyemod.gui.elements.IListPanel;
import dorberio.eyemod.gui.elements.IPanel;
import dorberio.eyemod.gui.elements.PButton;
import dorberio.eyemod.gui.panels.Panel;
import dorberio.eyemod.util.Photos;

public class AppPhotos extends App {

    IList photos;

    public AppPhotos(GuiDevice device) {
        super(
            device,
            "Photos",
            "View your photos",
            0xFFF2C14E,
            new class_2960("eyemod", "textures/gui/apps/appphotos.png")
        );
        this.help = "All photos taken with the camera app or the screenshot button are shown here. Press a photo to view it larger.";
    }

    @Override
    public boolean open() {
        if (photos != null) photos.close();
        photos = new IList();
        add(photos, 4, 4, getWidth()-8, getHeight()-8);
        photos.open();

        // Thumbnails take a third of the list width less 20 pixels, at 4:3: a list width of 152
        // gives w = (152-20)/3 = 44 and rows 44*3/4+4 = 37 tall.
        int w = (photos.getWidth()-20)/3;
        int i = 0;
        IListPanel row = null;
        for (String p : Photos.getPhotos()) {
            // A new row starts at every third photo; because i starts at 0, row is set before its
            // first use.
            if (i % 3 == 0) {
                row = new IListPanel(photos, color);
                photos.add(row, w*3/4+4);
            }
            PButton photo = new PButton(p, color);
            photo.setOnClick(() -> view(p));
            // Column i%3 places the thumbnail at x = 2, w+4 or 2w+6.
            row.add(photo, 2+(i%3)*(w+2), 2, w, w*3/4);
            i++;
        }

        if (i == 0) {
            remove(photos);
            add(new IPanel(color, "No photos"), 4, 4, getWidth()-8, 14);
        }
        return true;
    }

    public void view(String p) {
        PButton big = new PButton(p, color);
        Panel view = new Panel(this) {
            @Override
            public void open() {
                super.open();
                add(big, 4, 4, getWidth()-8, getHeight()-24);
                setBack(getWidth()-16, getHeight()-16, 12, 12);
            }

            @Override
            public void close() {
                // Closing the view releases the large photo button.
                big.close();
            }
        };
        // The height fits a 16:9 image plus room for the back button: a width of 160 gives
        // (160-16)*9/16+28 = 109.
        showPanel(view, getWidth()-8, (getWidth()-16)*9/16+28);
    }

    @Override
    public void onClose() {
        if (photos != null) photos.close();
        super.onClose();
    }
}
