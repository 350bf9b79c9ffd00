package collection;

/**
 * A song of the collection: its title and its track number on the disc.
 */
public class SongInfo {
    private int track_;
    private String title_;

    public SongInfo(int track, String title) {
        track_ = track;
        title_ = title;
    }

    public String getTitle() {
        return title_;
    }

    public void setTitle(String title) {
        title_ = title;
    }

    public void setTrack(int track) {
        track_ = track;
    }
}
