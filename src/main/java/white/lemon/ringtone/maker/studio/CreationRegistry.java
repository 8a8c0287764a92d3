/*
 * Holds app-wide static state: one shared list of saved file paths reachable under two names, and
 * a display name for the app.
 */
package white.lemon.ringtone.maker.studio;

import java.util.ArrayList;

/**
 * The saved files MyCreationActivity lists. creations and filePaths are one list under two names,
 * so a row's title, audio and options always name the same file, also after a delete.
 */
public class CreationRegistry {
    public static final ArrayList creations = new ArrayList();
    public static final ArrayList filePaths = creations;
    public static String appName = "Mp3 Ringtone Maker";
}
