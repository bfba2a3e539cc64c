/*
 * Wraps a PosCollection for choosing a position and world, with a back button carrying the given
 * label. getPos and getWorld delegate to the collection, which exists only after open.
 */
package dorberio.eyemod.gui.panels;

import net.minecraft.class_2338;
import net.minecraft.class_2960;

import dorberio.eyemod.gui.apps.App;
import dorberio.eyemod.gui.collection.PosCollection;

public class PositionPanel extends Panel {

    PosCollection pos;

    String text;

    public PositionPanel(App app, String text) {
        super(app);
        this.text = text;
    }

    @Override
    public void open() {
        super.open();
        pos = new PosCollection(app.device,true);
        add(pos,4,4,getWidth()-8,36);
        pos.open();

        setCancel(getWidth()-52,getHeight()-16,12,12);
        setBack(getWidth()-36,getHeight()-16,32,12,text);
    }

    public class_2338 getPos(){
        return pos.getPos();
    }

    public class_2960 getWorld() {
        return pos.getWorld();
    }
}
