// Stand-in for Minecraft's SoundEvents (intermediary class_3417): the mod's, each distinct.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14654 = s("music_disc.11"), field_14592 = s("music_disc.13"), field_14829 = s("music_disc.blocks"),
        field_14744 = s("music_disc.cat"), field_15039 = s("music_disc.chirp"), field_14944 = s("music_disc.far"), field_15059 = s("music_disc.mall"),
        field_15169 = s("music_disc.mellow"), field_35343 = s("music_disc.otherside"), field_23968 = s("music_disc.pigstep"), field_14578 = s("music_disc.stal"),
        field_14656 = s("music_disc.strad"), field_14759 = s("music_disc.wait"), field_14838 = s("music_disc.ward"), field_14995 = s("music.14995"),
        field_14755 = s("music.14755"), field_14631 = s("music.14631"), field_15129 = s("music.15129"), field_15198 = s("music.15198"), field_14627 = s("sound.14627");

    /**
     * Creates an unregistered event, unlike Minecraft, which registers each one in the sound
     * registry.
     */
    static class_3414 s(String id) { return new class_3414(new class_2960(id)); }
}
