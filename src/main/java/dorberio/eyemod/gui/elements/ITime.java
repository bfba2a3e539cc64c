/*
 * Formats a world tick count as an HH:MM clock and as a day number, and paints either one through
 * IText on the client. The no-argument forms read the current client world, so they need a loaded
 * world.
 */
package dorberio.eyemod.gui.elements;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_4587;

public class ITime {

    @Environment(value= EnvType.CLIENT)
    public static void paintTime(int scale,int color, class_4587 matrices, int x, int y, int mouseX, int mouseY){
        // The clock text goes through IText.paint unchanged, so scale, colour and placement are
        // all handled there.
        IText.paint(time(),scale,color,matrices,x,y, mouseX, mouseY);
    }

    @Environment(value= EnvType.CLIENT)
    public static void paintDay(int scale,int color, class_4587 matrices, int x, int y, int mouseX, int mouseY){
        IText.paint("Day "+day(),scale,color,matrices,x,y, mouseX, mouseY);
    }

    public static String time(long time) {
        // Offset by 8 hours, so 0 shows 08:00, 6500 shows 14:30 and 18000 shows 02:00.
        // Floored, so a negative time (before 08:00 on day 0) reads as the hour before: -6000 shows 02:00.
        int hours   = (int)Math.floorMod(Math.floorDiv(time, 1000L) + 8L, 24L);
        // Minutes come from the remainder within the hour: 6500 leaves 500, and 60*500/1000 gives
        // 30.
        int minutes = (int)(60L * Math.floorMod(time, 1000L) / 1000L);
        return String.format("%02d:%02d", hours, minutes);
    }

    public static String time() {
        return time(class_310.method_1551().field_1687.method_8532());
    }

    public static long day(long time) {
        // The +8000 matches the clock's 8-hour offset, so the day number rises when the clock
        // passes 00:00. For example, 16000 shows 00:00 and gives day 1.
        return  (time + 8000L) / 24000L;
    }

    public static long day() {
        return  day(class_310.method_1551().field_1687.method_8510());
    }

}
