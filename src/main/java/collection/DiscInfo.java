package collection;

import java.util.Hashtable;

/**
 * A disc of an album: how many tracks it has, and the collection's songs on it keyed by track
 * number.
 */
public class DiscInfo {
    private int track_count_;
    private Hashtable<Integer, SongInfo> songs_;

    public DiscInfo(int track_count) {
        track_count_ = track_count;
        songs_ = new Hashtable<Integer, SongInfo>();
    }

    public int getTrackCount() {
        return track_count_;
    }

    public Hashtable<Integer, SongInfo> getSongs() {
        return songs_;
    }

    public SongInfo getSongInfo(int number) {
        return songs_.get(number);
    }

    public void addSong(int number, SongInfo song) {
        songs_.put(number, song);
    }
}
