// Stand-in for Minecraft's CommandManager (intermediary class_2170): records the commands (without "/").
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2170 {
    public final List<String> executed = new ArrayList<>();

    public int method_9249(class_2168 source, String command) { executed.add(command.startsWith("/") ? command.substring(1) : command); return 1; }
}
