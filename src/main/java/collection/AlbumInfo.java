package collection;

import java.util.Hashtable;

/**
 * An album of the collection, holding its discs by disc number.
 */
public class AlbumInfo {
    private Hashtable<Integer, DiscInfo> discs_;

    public AlbumInfo() {
        discs_ = new Hashtable<Integer, DiscInfo>();
    }

    public DiscInfo getDisc(int number) {
        return discs_.get(number);
    }

    public void addDisc(int number, DiscInfo disc) {
        discs_.put(number, disc);
    }
}
