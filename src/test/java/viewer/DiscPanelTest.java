/*
 * Drives a DiscPanel by clicking its buttons and reading its border title and labels. The helper
 * part finds a component by the panel's BorderLayout region and its index in that region's
 * container. The tests therefore depend on the layout: step-back and step-forward buttons in the
 * north, the comparator view in the centre, and the copy-all button and two check boxes in the
 * south.
 */
package viewer;

import collection.DiscInfo;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.border.TitledBorder;

import org.junit.Test;

import system.TestInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DiscPanelTest {
    private static Component part(DiscPanel panel, String where, int index) {
        // The region must hold a Container; the index counts its children in the order they were
        // added.
        return ((Container) ((BorderLayout) panel.getLayout()).getLayoutComponent(where)).getComponent(index);
    }

    private static String title(DiscPanel panel) {
        return ((TitledBorder) panel.getBorder()).getTitle();
    }

    @Test
    public void stepsThroughTheComparatorsFromTheBest() {
        // TestInfo picks the last comparator as best, so the panel opens on Second, titled with
        // its name and the year 2000 that TestInfo.Album always reports.
        DiscPanel panel = new DiscPanel("Album", new TestInfo(TestInfo.disc("One"), new TestInfo.Album("First", "One"), new TestInfo.Album("Second", "One")));
        assertEquals("Second (2000)", title(panel));

        ((AbstractButton) part(panel, BorderLayout.NORTH, 1)).doClick(0);
        // One step forward from the last comparator is expected to show a label in place of any
        // comparator.
        assertEquals("No MusicBrainz for this album", ((JLabel) part(panel, BorderLayout.CENTER, 0)).getText());

        ((AbstractButton) part(panel, BorderLayout.NORTH, 0)).doClick(0);
        ((AbstractButton) part(panel, BorderLayout.NORTH, 0)).doClick(0);
        // From that position, the first step back returns to Second and the second lands on First.
        assertEquals("First (2000)", title(panel));
    }

    @Test
    public void copyAllCopiesEveryMatchedTitle() {
        // Track 1 differs from the comparator only in case, track 2 is misspelt, and track 3 has
        // no song.
        DiscInfo disc = TestInfo.disc("one", "Tow", null);
        DiscPanel panel = new DiscPanel("Album", new TestInfo(disc, new TestInfo.Album("Album", "One", "Two", "Three")));

        ((AbstractButton) part(panel, BorderLayout.SOUTH, 0)).doClick(0);

        // Copy all is expected to overwrite both present songs with the comparator titles, without
        // creating a song for track 3.
        assertEquals("One", disc.getSongInfo(1).getTitle());
        assertEquals("Two", disc.getSongInfo(2).getTitle());
        assertNull(disc.getSongInfo(3));
    }

    @Test
    public void checkBoxesShowAndSetTheMarks() {
        TestInfo info = new TestInfo(TestInfo.disc("One"));
        // The skip mark is set before the panel is built, so the box must reflect the mark as it
        // stands at construction.
        info.setMarkedSkip(true);
        DiscPanel panel = new DiscPanel("Album", info);
        AbstractButton mark_complete = (AbstractButton) part(panel, BorderLayout.SOUTH, 1);
        AbstractButton skip = (AbstractButton) part(panel, BorderLayout.SOUTH, 2);
        assertFalse(mark_complete.isSelected());
        assertTrue(skip.isSelected());

        // Each click toggles its box, and the matching mark on the info is expected to follow.
        mark_complete.doClick(0);
        skip.doClick(0);

        assertTrue(info.isMarkedComplete());
        assertFalse(info.isMarkedSkip());
    }
}
