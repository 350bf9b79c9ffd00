/*
 * Runs an anonymous validator over a three-album listing in a temporary file, checking that run
 * keeps only non-null results and counts thrown exceptions as failures.
 */
package system;

import basic_gui.BasicDialog;

import collection.AlbumInfo;
import collection.CollectionInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import javax.swing.ImageIcon;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CollectionValidatorTest {
    @Test
    public void runKeepsEachResultAndCountsFailures() throws Exception {
        File listing = File.createTempFile("collection", ".tsv");
        listing.deleteOnExit();
        // Each line is album, disc 1, track 1, one track on the disc, and title, so each album has
        // a single one-song disc.
        Files.write(listing.toPath(), "Found\t1\t1\t1\tOne\nNone\t1\t1\t1\tTwo\nBroken\t1\t1\t1\tThree\n".getBytes(StandardCharsets.UTF_8));
        CollectionInfo.instance().read(listing.getPath());

        // The result depends only on the album name: Broken throws, Found gets a TestInfo on its
        // disc 1, and None gets null.
        CollectionValidator validator = new CollectionValidator("Test") {
            public CollectionValidatorInfo getComparisonInfo(String album, AlbumInfo info) throws Exception {
                if (album.equals("Broken")) {
                    throw new Exception("no answer");
                }
                return (album.equals("Found") ? new TestInfo(info.getDisc(1)) : null);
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
        };
        validator.run();

        // The null result from None is neither kept nor counted, so the one failure is the
        // exception from Broken.
        assertEquals(Collections.singleton("Found"), validator.getComparatorInfo().keySet());
        assertEquals(1, validator.getFailures());
    }
}
