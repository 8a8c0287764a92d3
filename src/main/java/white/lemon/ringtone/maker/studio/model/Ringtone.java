package white.lemon.ringtone.maker.studio.model;

/**
 * One row of LoadAudioActivity's list, filled from a MediaStore audio row as loadAudioFiles
 * assigns the fields; selected marks the row whose preview is playing.
 */
public class Ringtone {
    public String title;
    public String artist;
    public String album;
    public String path;
    public int duration;
    private boolean selected;

    public String getAlbum() {
        return album;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
