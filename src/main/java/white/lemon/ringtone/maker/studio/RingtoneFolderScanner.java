/*
 * Appends the absolute paths of the regular files in a folder to CreationRegistry.creations;
 * subfolders are skipped.
 */
package white.lemon.ringtone.maker.studio;

import java.io.File;
import java.util.Arrays;

/**
 * Fills CreationRegistry with the paths of the files in one folder, sorted by name.
 */
public class RingtoneFolderScanner {

    public void scan(String folder) {
        File[] files = new File(folder).listFiles();
        // listFiles gives null when the folder is missing or is not a directory, and the registry
        // is then left as it was.
        if (files == null) {
            return;
        }
        // Files are appended after what the registry already holds; this method does not clear it
        // first.
        Arrays.sort(files);
        for (File file : files) {
            if (file.isFile()) {
                CreationRegistry.creations.add(file.getAbsolutePath());
            }
        }
    }
}
