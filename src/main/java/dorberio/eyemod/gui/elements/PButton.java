/*
 * A button that loads a saved shot by name through Photos.readShot into a texture and draws it
 * inset over the base button. It frees that texture when the button closes.
 */
package dorberio.eyemod.gui.elements;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_332;
import net.minecraft.class_4587;

import dorberio.eyemod.util.Photos;

public class PButton extends IButton {

    class_1043 photo;

    public PButton(String photo, int color){
        class_1011 img = Photos.readShot(photo);
        // When the shot can't be read, photo stays null, and paint then draws only the base
        // button.
        if(img!=null) this.photo = new class_1043(img);
        if(img!=null) img.close();
        this.color = color;
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        super.paint(matrices, x, y, mouseX, mouseY);

        if (photo != null) {
            RenderSystem.setShaderTexture(0, photo.method_4624());

            RenderSystem.setShaderColor(1, 1, 1, 1);
            RenderSystem.enableBlend();

            int w = getWidth();
            int h = getHeight();

            // Draws the image 2 px in from the left and top, at a size of w-4 by h-5. The texture
            // size is given as the button's own size, so the picture is scaled to it.
            class_332.method_25290(matrices, x+2, y+2, 0, 0, w-4, h-5, w, h);
            RenderSystem.disableBlend();
        }

    }

    @Override
    public void close() {
        // The texture exists only when the shot was read.
        if(photo!=null) photo.close();
        super.close();
    }
}
