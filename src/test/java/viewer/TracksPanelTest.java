/*
 * Builds a TracksPanel from a four-track comparator and a three-song disc, then inspects each row.
 * It checks the title label's colour by match, the row for a track with no song, and that a row's
 * copy button writes the comparator title into the song. In each row, child 1 is the copy button
 * and child 2 the label.
 */
package viewer;

import collection.DiscInfo;

import java.awt.Color;
import java.awt.Container;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

import org.junit.Test;

import system.TestInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TracksPanelTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh disc and panel.
     */
    private DiscInfo disc_ = TestInfo.disc("Same", "Rock & Roll", "Else");
    private TracksPanel panel_ = new TracksPanel((ArrayList) new TestInfo.Album("Album", "same", "Rock and Roll", "Other", "Four").getTracks(), disc_);

    private Container row(int index) {
        return (Container) ((Container) ((JScrollPane) panel_.getComponent(0)).getViewport().getView()).getComponent(index);
    }

    @Test
    public void rowsAreColouredByMatch() {
        // Row 0 differs only in case, row 1 matches once '&' reads as 'and', row 2 does not match,
        // and row 3 has no song, so its copy button is disabled.
        assertEquals(new Color(0, 139, 0), row(0).getComponent(2).getForeground());
        assertEquals(new Color(238, 238, 0), row(1).getComponent(2).getForeground());
        assertEquals(Color.RED, row(2).getComponent(2).getForeground());
        assertTrue(((JLabel) row(3).getComponent(2)).getText().contains("Missing Track"));
        assertFalse(row(3).getComponent(1).isEnabled());

        // The song's title fits in its row beside the copy button.
        row(0).setSize(row(0).getPreferredSize());
        // Laying out at the size just set places the label, so its y position can be checked
        // against the row height.
        row(0).doLayout();
        assertTrue(row(0).getComponent(2).getY() < row(0).getHeight());
    }

    @Test
    public void copyPutsTheComparatorTitleOnTheSong() {
        ((JButton) row(2).getComponent(1)).doClick(0);
        // Row 2's copy replaces 'Else' on song 3 with the comparator's 'Other'.
        assertEquals("Other", disc_.getSongInfo(3).getTitle());
    }
}
