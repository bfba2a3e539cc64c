/*
 * Shows a saved photo. The constructor reads the file through Photos.readShot and wraps the image
 * in a class_1043, paint binds that texture and stretches it over the widget, and close frees it.
 * If the file is missing or can't be read, the widget draws nothing.
 */
package dorberio.eyemod.gui.elements;

import com.mojang.blaze3d.systems.RenderSystem;
import io.github.cottonmc.cotton.gui.widget.WWidget;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_332;
import net.minecraft.class_4587;

import dorberio.eyemod.util.Photos;

public class IPhoto extends WWidget {

    class_1043 photo;

    public IPhoto(String name) {
        class_1011 img = Photos.readShot(name);
        if (img != null) photo = new class_1043(img);
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        if (photo != null) paint(photo, matrices, x, y, getWidth(), getHeight());
    }

    /**
     * It is static, so it can draw any class_1043. The shader colour is reset to white so that no
     * earlier tint carries over. A 1x1 region of a 1x1 texture size maps the whole image.
     */
    static void paint(class_1043 tex, class_4587 matrices, int x, int y, int w, int h) {
        RenderSystem.setShaderTexture(0, tex.method_4624());
        RenderSystem.setShaderColor(1, 1, 1, 1);
        class_332.method_25293(matrices, x, y, w, h, 0, 0, 1, 1, 1, 1);
    }

    public void close() {
        if (photo != null) photo.close();
        // Nulling the texture after closing it makes paint skip it and makes a second close do
        // nothing.
        photo = null;
    }
}
