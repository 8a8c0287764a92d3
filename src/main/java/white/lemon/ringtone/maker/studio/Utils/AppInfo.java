/*
 * A plain holder for one catalog entry, filled through setters, plus a static list that setAppList
 * replaces as a whole.
 */
package white.lemon.ringtone.maker.studio.Utils;

import java.util.ArrayList;

/** One app from the catalog server: its name, package and icon address. */
public class AppInfo {

    private static ArrayList appList = new ArrayList();

    private String name;
    private String packageName;
    private String icon;

    /**
     * Stores the caller's list itself, so later changes to that list show through here.
     */
    public static void setAppList(ArrayList list) {
        appList = list;
    }

    public void setAppName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIcon() {
        return icon;
    }
}
