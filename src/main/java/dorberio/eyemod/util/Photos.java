/*
 * Saves and loads photos as PNG files in a "photos" folder under the directory in class_310's
 * field_1697. takeShot writes the image from class_318.method_1663 as the name plus ".png",
 * readShot loads one by name with or without that ending, and getPhotos lists the file names in
 * sorted order.
 */
package dorberio.eyemod.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1011;
import net.minecraft.class_310;
import net.minecraft.class_318;

public class Photos {
    static File folder() {
        return new File(class_310.method_1551().field_1697, "photos");
    }

    public static void takeShot(String name) {
        // The image is closed after writing. Any failure is printed and not thrown, so the caller
        // can't tell whether a file was written.
        try (class_1011 image = class_318.method_1663(class_310.method_1551().method_1522())) {
            folder().mkdirs();
            image.method_4325(new File(folder(), name + ".png"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class_1011 readShot(String name) {
        // Both "shot" and "shot.png" open the same file, so names from getPhotos can be passed
        // back in as they are.
        File file = new File(folder(), name.endsWith(".png") ? name : name + ".png");
        // A missing file or a failed read gives null, which IPhoto treats as no photo.
        if (!file.isFile()) return null;
        try (InputStream in = new FileInputStream(file)) {
            return class_1011.method_4309(in);
        } catch (Exception e) {
            return null;
        }
    }

    public static List<String> getPhotos() {
        String[] names = folder().list((dir, name) -> name.endsWith(".png"));
        // File.list gives null when the folder doesn't exist yet, so the list then starts empty
        // rather than failing.
        List<String> photos = new ArrayList<>(names == null ? List.of() : Arrays.asList(names));
        photos.sort(null);
        return photos;
    }
}
