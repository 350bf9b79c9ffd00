package system;

import collection.DiscInfo;
import collection.SongInfo;

import java.util.ArrayList;
import java.util.Arrays;

import objects.GenericAlbum;
import objects.GenericTrack;

/**
 * A validator result for the tests, whose comparators are built from title lists. The last
 * comparator counts as the best.
 */
public class TestInfo extends CollectionValidatorInfo<TestInfo.Album> {
    public TestInfo(DiscInfo disc, Album... comparators) {
        super(new ArrayList<Album>(Arrays.asList(comparators)), disc);
    }

    protected int calculateBestComparison() {
        return getComparators().size() - 1;
    }

    /**
     * A disc with one track a title, numbered from 1; a null title is a missing song.
     */
    public static DiscInfo disc(String... titles) {
        DiscInfo disc = new DiscInfo(titles.length);
        for (int i = 0; i < titles.length; i++) {
            if (titles[i] != null) {
                disc.addSong(i + 1, new SongInfo(i + 1, titles[i]));
            }
        }
        return disc;
    }

    /**
     * An album named by its first string, with the others as its track titles.
     */
    public static class Album extends GenericAlbum<String[], Track> {
        public Album(String... name_and_titles) {
            super(name_and_titles);
        }

        protected void buildTrackList() {
            for (int i = 1; i < object_.length; i++) {
                tracks_.add(new Track(i + "\t" + object_[i]));
            }
        }

        public String getName() {
            return object_[0];
        }

        public int getYear() {
            return 2000;
        }
    }

    public static class Track extends GenericTrack<String> {
        public Track(String number_and_title) {
            super(number_and_title);
        }

        public int getNumber() {
            return Integer.parseInt(object_.split("\t")[0]);
        }

        public String getTitle() {
            return object_.split("\t")[1];
        }
    }
}
