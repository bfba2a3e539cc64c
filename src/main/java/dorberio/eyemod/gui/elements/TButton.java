/*
 * A textured button whose texture is a vertical strip of three square frames: disabled, normal,
 * and hovered or focused. In half mode, hover and clicks count only in the upper part.
 */
package dorberio.eyemod.gui.elements;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;
import io.github.cottonmc.cotton.gui.widget.data.InputResult;

import net.minecraft.class_2960;
import net.minecraft.class_4587;

public class TButton extends IButton {

    public boolean half = false;

    private int size = 20;
    private int color = 0xFFFFFFFF;

    public TButton(class_2960 texture,int size) {
        this.texture = texture;
        this.size = size;
    }

    public TButton(class_2960 texture,int size,int color) {
        this.texture = texture;
        this.size = size;
        this.color = color;
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        // In half mode only the top half of the height counts as hovered.
        boolean hovered = mouseX >= 0 && mouseY >= 0 && mouseX < getWidth() && mouseY < getHeight()/(half ? 2 : 1);

        int state = 1;
        if (!isEnabled()) {
            state = 0;
        } else if (hovered || isFocused()) {
            state = 2;
        }

        // py is one pixel as a fraction of the strip height (size*3), so by works out to state/3.
        // For example, with size 20 and state 2, by is 40/60, and the frame spans v 0.667 to 1.
        float py = (1.0f/(size*3));
        float by = state*(size)*py;

        ScreenDrawing.texturedRect(matrices, x, y, size, size, texture,
                0,by,1,by+(1.0f/3.0f),color);
    }

    @Override
    public void setSize(int x, int y) {
        // The requested size is ignored: the button is always a size-by-size square.
        this.width = size;
        this.height = size;
    }

    @Override
    public InputResult onClick(int x, int y, int button) {
        // The click is passed on when y is 10 or less, or when the button is not in half mode. In
        // half mode, clicks below y=10 are ignored whatever the size.
        if(!(y>10) || !half) return super.onClick(x, y, button);
        return InputResult.IGNORED;
    }
}
