/*
 * An RGB picker with three 0–255 sliders, preset from the colour passed in. On every paint it
 * rebuilds the colour from the sliders and shows it in a swatch. getColor returns the value
 * computed at the last paint.
 */
package dorberio.eyemod.gui.panels;

import io.github.cottonmc.cotton.gui.widget.WSlider;
import io.github.cottonmc.cotton.gui.widget.data.Axis;

import java.awt.Color;

import net.minecraft.class_4587;

import dorberio.eyemod.gui.apps.App;
import dorberio.eyemod.gui.elements.IPanel;

public class ColorPanel extends Panel{

    private int start_color = 0xFFFFFFFF;
    /**
     * This is initialised before the constructor sets start_color, so until the first paint,
     * getColor returns 0xFFFFFFFF, not the passed colour.
     */
    private int color = start_color;

    WSlider sr;
    WSlider sg;
    WSlider sb;

    IPanel clr;

    public ColorPanel(App app,int sc) {
        super(app);
        start_color = sc;
    }

    @Override
    public void open() {
        super.open();

        sr = new WSlider(0,255, Axis.HORIZONTAL);
        sg = new WSlider(0,255, Axis.HORIZONTAL);
        sb = new WSlider(0,255, Axis.HORIZONTAL);

        // java.awt.Color(int) ignores the alpha byte, so only the RGB of the start colour seeds
        // the sliders.
        Color c = new Color(start_color);
        sr.setValue(c.getRed());
        sg.setValue(c.getGreen());
        sb.setValue(c.getBlue());

        clr = new IPanel(start_color);

        IPanel clrr = new IPanel(0xFFFF0000);
        IPanel clrg = new IPanel(0xFF00FF00);
        IPanel clrb = new IPanel(0xFF0000FF);
        add(clrr,4,6,16,16);
        add(clrg,4,26,16,16);
        add(clrb,4,46,16,16);

        add(sr,8,4,getWidth()-12,20);
        add(sg,8,24,getWidth()-12,20);
        add(sb,8,44,getWidth()-12,20);
        add(clr,4,getHeight()-16,getWidth()-36,12);

        // The buttons sit at y=64, just below the third slider (44+20).
        setBack(getWidth()-16,64,12,12);
        setCancel(getWidth()-30,64,12,12);
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        // The alpha is always 255. For example, sliders at 255, 128, 0 give 0xFFFF8000.
        color = new Color(sr.getValue(),sg.getValue(),sb.getValue()).getRGB();
        clr.setColor(color);
        super.paint(matrices, x, y, mouseX, mouseY);
    }

    public int getColor() {
        return color;
    }

    @Override
    public void setSize(int x, int y) {
        // Enforces a minimum of 48×80, so the sliders and the 12 px buttons at y=64 (ending at 76)
        // fit.
        x = x < 48 ? 48 : x;
        y = y < 80 ? 80 : y;
        super.setSize(x, y);
    }
}
