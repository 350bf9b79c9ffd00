package collection;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Hashtable;

/**
 * The user's music collection: the albums by name.
 */
public class CollectionInfo {
    private static CollectionInfo this_;

    private Hashtable<String, AlbumInfo> collection_;

    private CollectionInfo() {
        collection_ = new Hashtable<String, AlbumInfo>();
    }

    public static CollectionInfo instance() {
        if (this_ == null) {
            this_ = new CollectionInfo();
        }
        return this_;
    }

    public Hashtable<String, AlbumInfo> getCollection() {
        return collection_;
    }

    public int getAlbumCount() {
        return collection_.size();
    }

    /**
     * Replaces the collection with the one in a listing: a UTF-8 text file, one song a line,
     * tab-separated: album, disc number, track number, number of tracks on that disc, title.
     */
    public void read(String path) throws IOException {
        collection_ = new Hashtable<String, AlbumInfo>();
        for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            AlbumInfo album = collection_.get(fields[0]);
            if (album == null) {
                album = new AlbumInfo();
                collection_.put(fields[0], album);
            }
            int disc_number = Integer.parseInt(fields[1]);
            DiscInfo disc = album.getDisc(disc_number);
            if (disc == null) {
                disc = new DiscInfo(Integer.parseInt(fields[3]));
                album.addDisc(disc_number, disc);
            }
            int track = Integer.parseInt(fields[2]);
            disc.addSong(track, new SongInfo(track, fields[4]));
        }
    }
}
