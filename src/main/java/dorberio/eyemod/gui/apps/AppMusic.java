/*
 * Music app that lists every song in the shared Music instance with its 1-based number and sound
 * id path. Play starts the selected song, or the current song index when nothing is selected, and
 * Stop only calls stop while something is playing. The device's left and right controls step to
 * the previous or next song with wraparound. A dynamic label reads music.song on every draw, so it
 * follows a change made by any of these.
 */
package dorberio.eyemod.gui.apps;

import io.github.cottonmc.cotton.gui.widget.WDynamicLabel;

import net.minecraft.class_2960;

import dorberio.eyemod.Music;
import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.elements.IButton;
import dorberio.eyemod.gui.elements.IList;
import dorberio.eyemod.gui.elements.IListPanel;
import dorberio.eyemod.gui.elements.IPanel;

public class AppMusic extends App {

    // one for all screens: the song playing outlives the device screen, so a reopened app can stop it
    static Music music = new Music();
    IList songs;

    public AppMusic(GuiDevice device) {
        super(
            device,
            "Music",
            "Listen to music",
            0xFFD16BA5,
            new class_2960("eyemod", "textures/gui/apps/appmusic.png")
        );
        this.help = "Select a song and press 'Play' to listen to it, 'Stop' to stop it. Use the left and right arrows below the screen to play the previous or next song.";
    }

    @Override
    public boolean open() {
        add(new WDynamicLabel(() -> "Song: " + title(music.song)).setColor(device.textcolor, device.textcolor), 4, 4);

        songs = new IList();
        add(songs, 4, 16, getWidth() - 8, getHeight() - 36);
        songs.open();
        for (int i = 0; i < music.songs.length; i++) {
            IListPanel lp = new IListPanel(songs, color);
            lp.add(new IPanel(0xFFCECECE, title(i)), 3, 3, songs.getWidth() - 20, 14);
            // The row id is the index into music.songs and is passed straight to play.
            lp.id = i;
            songs.add(lp, 20);
        }

        IButton play = new IButton(0xFF91D688, "Play");
        play.setOnClick(() -> music.play(device.getUser(), songs.getSelected() != null ? songs.getSelected().id : music.song));
        add(play, 4, getHeight() - 18, getWidth() / 2 - 6, 14);

        IButton stop = new IButton(0xFFFB8787, "Stop");
        stop.setOnClick(() -> {
            if (music.playing != null) music.stop();
        });
        add(stop, getWidth() / 2 + 2, getHeight() - 18, getWidth() / 2 - 6, 14);
        return true;
    }

    private String title(int i) {
        // Index 0 with a sound id whose path is "song_a" gives "1. song_a".
        return (i + 1) + ". " + music.songs[i].method_14833().method_12832();
    }

    @Override
    public void left() {
        // Adding the length before subtracting keeps the value non-negative: with 5 songs and song
        // 0, (0+5-1)%5 = 4, the last song.
        music.play(device.getUser(), (music.song + music.songs.length - 1) % music.songs.length);
    }

    @Override
    public void right() {
        // With 5 songs, song 4 wraps to (4+1)%5 = 0.
        music.play(device.getUser(), (music.song + 1) % music.songs.length);
    }
}
