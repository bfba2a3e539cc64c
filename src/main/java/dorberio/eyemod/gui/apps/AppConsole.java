/*
 * Console app with a 256-character command field and a Run button. Run strips one leading "/",
 * refuses empty text, and sends "/" plus the text through method_3142 of the user cast to
 * class_746.
 */
package dorberio.eyemod.gui.apps;

import io.github.cottonmc.cotton.gui.widget.WTextField;

import net.minecraft.class_2960;
import net.minecraft.class_746;

import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.elements.IButton;
import dorberio.eyemod.gui.elements.IPanel;

public class AppConsole extends App {

    /**
     * Created once per app object, so clear only detaches it and open re-adds it with its text
     * intact.
     */
    WTextField command = new WTextField();

    public AppConsole(GuiDevice device) {
        super(
            device,
            "Console",
            "Run commands",
            0xFF3A3A3A,
            new class_2960("eyemod", "textures/gui/apps/appconsole.png")
        );
        this.help = "Type a command (with or without '/') and press run. It runs as if you typed it in the chat, so you need the rights for it.";
    }

    @Override
    public boolean open() {
        add(new IPanel(color, "Command:"), 4, 4, getWidth()-8, 14);
        command.setMaxLength(256);
        add(command, 4, 22, getWidth()-8, 20);

        IButton run = new IButton(color, "Run");
        run.setOnClick(() -> {
            String text = command.getText();
            // Only one slash is removed: "time set day" and "/time set day" both send "/time set
            // day", and a lone "/" counts as empty.
            if (text.startsWith("/")) text = text.substring(1);
            if (text.isEmpty()) {
                device.notify("Type a command first");
            } else {
                ((class_746) device.getUser()).method_3142("/" + text);
            }
        });
        add(run, 4, 46, getWidth()-8, 20);
        return true;
    }
}
