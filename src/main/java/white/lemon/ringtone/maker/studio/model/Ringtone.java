/*
 * Plain holder for one audio row; the public fields are set directly, only path and the selected
 * flag have accessors, and selected changes only through setSelected.
 */
package white.lemon.ringtone.maker.studio.model;

/**
 * One row of LoadAudioActivity's list, filled from a MediaStore audio row; selected marks the row
 * whose preview is playing.
 */
public class Ringtone {
    public String id;
    public String displayName;
    public String path;
    /** In milliseconds, as the store's text. */
    public String duration;
    /** The further store rows for the same path. */
    public int duplicates;
    private boolean selected;

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
