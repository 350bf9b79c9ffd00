/*
 * Opens a ViewerDialog on five albums and drives it from the test thread, running clicks and
 * typing through invokeAndWait so each step finishes on the event thread before the assertions. By
 * index, the north region holds the previous album's label, the step-back button, the position
 * field, a '/count' label, the step-forward button and the next album's label. The south region
 * holds the two skip check boxes. Positions are 1-based and follow albums_, the Hashtable's key
 * order.
 */
package viewer;

import collection.SongInfo;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Hashtable;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import system.CollectionValidatorInfo;
import system.TestInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class ViewerDialogTest {
    private Hashtable<String, CollectionValidatorInfo> info_;
    private String[] albums_;
    private ViewerDialog dialog_;

    /**
     * Opens the modal dialog from the event queue on five albums whose one track is missing, and
     * waits until it shows.
     */
    @Before
    public void open() throws Exception {
        info_ = new Hashtable<String, CollectionValidatorInfo>();
        for (String album : new String[] { "A", "B", "C", "D", "E" }) {
            // Each album gets a one-track disc with no song, so no album starts complete.
            info_.put(album, new TestInfo(TestInfo.disc((String) null)));
        }
        // The tests expect the dialog to step in this key order, which is the Hashtable's
        // iteration order rather than alphabetical order.
        albums_ = info_.keySet().toArray(new String[0]);
        // Building the dialog inside invokeLater keeps its blocking constructor off the test
        // thread, which polls below.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new ViewerDialog(info_);
            }
        });
        // Polls every 20 ms until the dialog shows; there is no time limit, so a dialog that never
        // shows hangs the test.
        while (dialog_ == null) {
            Thread.sleep(20);
            for (Window window : Window.getWindows()) {
                if (window instanceof ViewerDialog && window.isShowing()) {
                    dialog_ = (ViewerDialog) window;
                }
            }
        }
    }

    @After
    public void close() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Disposing on the event thread closes the modal dialog, letting the queued
                // constructor return.
                dialog_.dispose();
            }
        });
    }

    private Component part(String where, int index) {
        Container panel = (Container) ((BorderLayout) dialog_.getContentPane().getLayout()).getLayoutComponent(where);
        // A negative index returns the region's own container, which the goto test compares by
        // identity.
        return (index < 0 ? panel : panel.getComponent(index));
    }

    private String label(int index) {
        return ((JLabel) part(BorderLayout.NORTH, index)).getText();
    }

    private String shown() {
        return ((JTextField) part(BorderLayout.NORTH, 2)).getText();
    }

    private void click(final String where, final int index) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ((AbstractButton) part(where, index)).doClick(0);
            }
        });
    }

    private void type(final String text) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                JTextField field = (JTextField) part(BorderLayout.NORTH, 2);
                field.setText(text);
                // postActionEvent notifies the field's action listeners as pressing Enter would.
                field.postActionEvent();
            }
        });
    }

    @Test
    public void nextAndPrevStepInKeyOrder() throws Exception {
        // Stepping forward from position 1 gives position 2 of 5, with the albums at 1 and 3 shown
        // beside it.
        click(BorderLayout.NORTH, 4);
        assertEquals("2", shown());
        assertEquals("/5", label(3));
        assertEquals(albums_[0], label(0));
        assertEquals(albums_[2], label(5));

        click(BorderLayout.NORTH, 1);
        assertEquals("1", shown());
        assertEquals(albums_[1], label(5));
    }

    @Test
    public void stepsStopAtTheEnds() throws Exception {
        // Stepping back from position 1 stays at 1, so one forward step reaches 2.
        click(BorderLayout.NORTH, 1);
        click(BorderLayout.NORTH, 4);
        assertEquals("2", shown());

        type("5");
        // From position 5, forward stays at 5 and back then gives 4.
        click(BorderLayout.NORTH, 4);
        click(BorderLayout.NORTH, 1);
        assertEquals("4", shown());

        // A position past the end leaves the album shown and the steps from it.
        type("9");
        click(BorderLayout.NORTH, 4);
        // The step goes on from 4, the album still shown, so the field reads 5.
        assertEquals("5", shown());
    }

    @Test
    public void gotoShowsTheTypedPosition() throws Exception {
        type("3");
        // Position 3 shows the third key, with the second and fourth keys beside it.
        assertEquals(albums_[1], label(0));
        assertEquals(albums_[3], label(5));

        // Non-numeric text must leave the same centre component in place.
        Component disc = part(BorderLayout.CENTER, -1);
        type("two");
        assertSame(disc, part(BorderLayout.CENTER, -1));
    }

    @Test
    public void skipRulesPassAlbumsOver() throws Exception {
        // Position 2 gets its one song and becomes complete, position 3 is only marked complete,
        // and position 4 is marked skip.
        info_.get(albums_[1]).getDisc().addSong(1, new SongInfo(1, "One"));
        info_.get(albums_[2]).setMarkedComplete(true);
        info_.get(albums_[3]).setMarkedSkip(true);

        // Marked skip is passed with both boxes clear.
        type("3");
        // From position 3, forward passes position 4, marked skip, and lands on 5.
        click(BorderLayout.NORTH, 4);
        assertEquals("5", shown());

        // "Skip complete" passes the complete album.
        click(BorderLayout.SOUTH, 0);
        // With the first box set, forward from 1 passes the complete album at 2 and stops at 3,
        // although 3 is marked complete.
        type("1");
        click(BorderLayout.NORTH, 4);
        assertEquals("3", shown());

        // "Skip if marked complete" passes the marked one instead.
        click(BorderLayout.SOUTH, 1);
        type("1");
        click(BorderLayout.NORTH, 4);
        assertEquals("2", shown());
        click(BorderLayout.NORTH, 4);
        assertEquals("5", shown());
    }
}
