package reference;

import basic_gui.BasicDialog;

import collection.AlbumInfo;
import collection.DiscInfo;
import collection.SongInfo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.ImageIcon;

import objects.GenericAlbum;
import objects.GenericTrack;

import system.CollectionValidator;
import system.CollectionValidatorInfo;

/**
 * Stand-in for the validator plug-in that compares each album with the releases of an online
 * release database, which can't be reached here. It compares disc 1 of each album with the
 * releases in a local reference listing: a UTF-8 text file, one track a line, tab-separated:
 * album, year, track number, title. The listing is the file that the system property "releases"
 * names, example/releases.tsv by default.
 */
public class ReferenceValidator extends CollectionValidator {
    private Hashtable<String, ArrayList<String[]>> releases_;

    public ReferenceValidator() throws IOException {
        super("Reference Validator");
        // A release is known by its album and year, so two releases of one album stay apart.
        releases_ = new Hashtable<String, ArrayList<String[]>>();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("releases", "example/releases.tsv")), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            String release = fields[0] + "\t" + fields[1];
            if (!releases_.containsKey(release)) {
                releases_.put(release, new ArrayList<String[]>());
            }
            releases_.get(release).add(fields);
        }
    }

    public CollectionValidatorInfo getComparisonInfo(String album, AlbumInfo info) {
        ArrayList<Release> compares = new ArrayList<Release>();
        for (ArrayList<String[]> release : releases_.values()) {
            if (CollectionValidatorInfo.isSimilar(release.get(0)[0], album, true, true)) {
                compares.add(new Release(release));
            }
        }
        return new Info(compares, info.getDisc(1));
    }

    public ImageIcon getIcon() {
        return null;
    }

    public BasicDialog getOptionsDialog() {
        return null;
    }

    public boolean checkForUpdate() {
        return false;
    }

    public void update() {

    }

    /**
     * The best release is the one whose titles match most of the disc's songs.
     */
    public static class Info extends CollectionValidatorInfo<Release> {
        public Info(ArrayList<Release> compares, DiscInfo disc) {
            super(compares, disc);
        }

        protected int calculateBestComparison() {
            int best = 0;
            int best_matches = -1;
            for (int i = 0; i < getComparators().size(); i++) {
                int matches = 0;
                for (Track track : getComparators().get(i).getTracks()) {
                    SongInfo song = getDisc().getSongInfo(track.getNumber());
                    if (song != null && isSimilar(song.getTitle(), track.getTitle(), true, true)) {
                        matches++;
                    }
                }
                if (matches > best_matches) {
                    best = i;
                    best_matches = matches;
                }
            }
            return best;
        }
    }

    /**
     * A release: the reference listing's lines for one album and year.
     */
    public static class Release extends GenericAlbum<ArrayList<String[]>, Track> {
        public Release(ArrayList<String[]> lines) {
            super(lines);
        }

        protected void buildTrackList() {
            for (String[] line : object_) {
                tracks_.add(new Track(line));
            }
        }

        public String getName() {
            return object_.get(0)[0];
        }

        public int getYear() {
            return Integer.parseInt(object_.get(0)[1]);
        }
    }

    public static class Track extends GenericTrack<String[]> {
        public Track(String[] line) {
            super(line);
        }

        public int getNumber() {
            return Integer.parseInt(object_[2]);
        }

        public String getTitle() {
            return object_[3];
        }
    }
}
