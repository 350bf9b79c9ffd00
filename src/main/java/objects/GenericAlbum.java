/*
 * Wraps an object as an album whose track list a subclass fills in buildTrackList, which this
 * constructor calls before any subclass field initializers have run.
 */
package objects;

import java.util.ArrayList;

public abstract class GenericAlbum<A, T extends GenericTrack> {
    protected A object_;
    protected ArrayList<T> tracks_;

    public GenericAlbum(A o) {
        object_ = o;
        tracks_ = new ArrayList<T>();

        buildTrackList();
    }

    public ArrayList<T> getTracks() {
        return tracks_;
    }

    protected abstract void buildTrackList();
    public abstract String getName();
    public abstract int getYear();
}
