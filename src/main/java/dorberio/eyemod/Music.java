/*
 * Keeps a fixed list of class_3414 entries and one current class_1106 handle built from a chosen
 * entry and an entity. play passes any previous handle to method_4870 before building a new one
 * and passing it to method_4873, so only the latest handle is stored. stop and playing() both act
 * on that stored handle.
 */
package dorberio.eyemod;

import net.minecraft.class_1106;
import net.minecraft.class_1113;
import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class Music {

    public class_1113 playing;
    public int song = 0;
    
    public class_3414[] songs = {
        class_3417.field_14654,
        class_3417.field_14592,
        class_3417.field_14829,
        class_3417.field_14744,
        class_3417.field_15039,
        class_3417.field_14944,
        class_3417.field_15059,
        class_3417.field_15169,
        class_3417.field_35343,
        class_3417.field_23968,
        class_3417.field_14578,
        class_3417.field_14656,
        class_3417.field_14759,
        class_3417.field_14838,
        class_3417.field_14995,
        class_3417.field_14755,
        class_3417.field_14631,
        class_3417.field_15129,
        class_3417.field_15198,
    };

    /**
     * song must be 0 to 18. An index outside that throws at songs[song] after the old handle was
     * already passed to method_4870 and this.song was overwritten, so playing still holds the old
     * handle.
     */
    public void play(class_1297 e, int song){
        if(playing!=null)
            class_310.method_1551().method_1483().method_4870(playing);
        this.song = song;
        playing = new class_1106(songs[song], class_3419.field_15247, 1F, 1F, e);
        class_310.method_1551().method_1483().method_4873(playing);
    }
    public void stop(){
        class_310.method_1551().method_1483().method_4870(playing);
    }

    public boolean playing(){
        return class_310.method_1551().method_1483().method_4877(playing);
    }
    
}
