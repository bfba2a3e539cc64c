// Stand-in for Minecraft's SoundManager (intermediary class_1144): a sound plays until stopped.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    public final List<class_1113> playing = new ArrayList<>();

    public void method_4873(class_1113 sound) { playing.add(sound); }
    public void method_4870(class_1113 sound) { playing.remove(sound); }
    public boolean method_4877(class_1113 sound) { return playing.contains(sound); }
}
