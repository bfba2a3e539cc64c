// Stand-in for Minecraft's EntityTrackingSoundInstance (intermediary class_1106).
package net.minecraft;

public class class_1106 implements class_1113 {
    final class_3414 sound;
    final class_3419 category;
    final class_1297 entity;

    /**
     * Volume and pitch are dropped here; Minecraft keeps them on the sound instance.
     */
    public class_1106(class_3414 sound, class_3419 category, float volume, float pitch, class_1297 entity) { this.sound = sound; this.category = category; this.entity = entity; }
    public class_2960 method_4775() { return sound.method_14833(); }
    public String toString() { return sound.method_14833() + " on " + entity.method_5820(); }
}
