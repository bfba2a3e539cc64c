/*
 * A message that carries encoded image bytes in place of text; its text is always empty. getNbt
 * adds the bytes under "image", and Message.getMessage uses that key to tell the two kinds apart.
 */
package dorberio.eyemod.util;

import net.minecraft.class_1011;
import net.minecraft.class_2487;

public class ImageMessage extends Message {
    byte[] image;

    public ImageMessage(String sender, String reciever, class_1011 image) {
        this(sender, reciever, png(image));
    }

    ImageMessage(String sender, String reciever, byte[] image) {
        super(sender, reciever, "");
        this.image = image;
    }

    /**
     * If encoding fails, the result is zero bytes rather than an exception, so getSize then gives
     * 0.
     */
    static byte[] png(class_1011 image) {
        try {
            return image.method_24036();
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public int getSize() {
        return image.length;
    }

    @Override
    public class_2487 getNbt() {
        class_2487 nbt = super.getNbt();
        nbt.method_10570("image", image);
        return nbt;
    }
}
