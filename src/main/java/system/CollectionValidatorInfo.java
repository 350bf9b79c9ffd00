/*
 * Holds the candidate albums found for one collection disc, the index of the best one, and the
 * complete and skip marks the viewer sets. The subclass chooses the best index once, at
 * construction. It also supplies the shared title comparison isSimilar.
 */
package system;

import collection.DiscInfo;

import java.util.ArrayList;
import java.util.Hashtable;

import objects.GenericAlbum;

public abstract class CollectionValidatorInfo<T extends GenericAlbum> {
    private ArrayList<T> comparators_;
    private DiscInfo disc_;
    private int best_;
    private boolean marked_complete_;
    private boolean marked_skip_;

    public CollectionValidatorInfo(ArrayList<T> compares, DiscInfo disc) {
        comparators_ = compares;
        disc_ = disc;
        // Runs inside this constructor, after comparators_ and disc_ are set but before subclass
        // fields are initialized.
        best_ = calculateBestComparison();
    }

    public boolean isComplete() {
        // Complete means every number from 1 to getTrackCount is a key of the songs table; a count
        // of zero, or songs that are not a Hashtable, makes the disc complete.
        for (int i = 1; i <= disc_.getTrackCount(); i++) {
            Object songs = disc_.getSongs();
            if (songs instanceof Hashtable) {
                if (!((Hashtable)songs).containsKey(i)) {
                    return false;
                }
            }
        }

        return true;
    }

    public DiscInfo getDisc() {
        return disc_;
    }

    public ArrayList<T> getComparators() {
        return comparators_;
    }

    public boolean isMarkedComplete() {
        return marked_complete_;
    }

    public boolean isMarkedSkip() {
        return marked_skip_;
    }

    public void setMarkedComplete(boolean marked_complete) {
        marked_complete_ = marked_complete;
    }

    public void setMarkedSkip(boolean marked_skip) {
        marked_skip_ = marked_skip;
    }

    public int getBestComparisonIndex() {
        return best_;
    }

    public T getBestBrainzAlbum() {
        // ArrayList.get throws if the subclass's index falls outside comparators_, which any index
        // does when the list is empty.
        return comparators_.get(best_);
    }

    protected abstract int calculateBestComparison();

    public static boolean isSimilar(String s1, String s2, boolean ignoreSpaces, boolean ignorePunctuation) {
        s1 = s1.replace("'n'", "&");
        s2 = s2.replace("'n'", "&");

        s1 = s1.replace(" and ", " & ");
        s2 = s2.replace(" and ", " & ");

        s1 = s1.replace("part", "pt");
        s2 = s2.replace("part", "pt");

        s1 = s1.replace("volume", "vol");
        s2 = s2.replace("volume", "vol");

        if (ignoreSpaces) {
            s1 = s1.replace(" ", "");
            s2 = s2.replace(" ", "");
        }

        if (ignorePunctuation) {
            s1 = s1.replace("!", "").replace("'", "").replace(",", "").replace(".", "").replace("?", "").replace("-", "").replace("(", "").replace(")", "");
            s2 = s2.replace("!", "").replace("'", "").replace(",", "").replace(".", "").replace("?", "").replace("-", "").replace("(", "").replace(")", "");
        }

        // The rewrites above match lowercase text only, since lowercasing comes last. With spaces
        // ignored, "Volume 2 and More" ends as "volume2&more" but "vol 2 & more" ends as
        // "vol2&more", so they differ.
        s1 = s1.toLowerCase();
        s2 = s2.toLowerCase();

        return s1.equals(s2);
    }
}
