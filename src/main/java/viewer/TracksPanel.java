/*
 * Lists one row per candidate track: its number and title in gray, a copy button, and the matching
 * collection song colored by how well it matches, all in a scrolling vertical box. Copy buttons
 * are kept in row order so copyAll can press each one.
 */
package viewer;

import collection.DiscInfo;
import collection.SongInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import objects.GenericTrack;

import system.CollectionValidatorInfo;

public class TracksPanel extends JPanel {
    private ArrayList<GenericTrack> tracks_;
    private DiscInfo disc_;
    private ArrayList<JButton> copies_;

    public TracksPanel(ArrayList<GenericTrack> tracks, DiscInfo disc) {
        tracks_ = tracks;
        disc_ = disc;
        copies_ = new ArrayList<JButton>();

        init();
    }

    public void init() {
        Box box = Box.createVerticalBox();
        box.setOpaque(true);

        Iterator<GenericTrack> itr = tracks_.iterator();
        while (itr.hasNext()) {
            // A runtime error while building one row drops that row from the box and prints err;
            // later rows are still built.
            try {
                JPanel trackpanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                // Rows are fixed at 850 by 40, holding two 400-wide labels and the button.
                trackpanel.setPreferredSize(new Dimension(850, 40));
                trackpanel.setMaximumSize(new Dimension(850, 40));
                trackpanel.setMinimumSize(new Dimension(850, 40));

                final GenericTrack btrack = itr.next();
                int num = btrack.getNumber();
                JLabel brainz = new JLabel("<html><b>" + num + " " + btrack.getTitle() + "</b></html>");
                brainz.setPreferredSize(new Dimension(400, 40));
                brainz.setForeground(Color.GRAY);
                trackpanel.add(brainz);

                JButton copy = new JButton(new ImageIcon(getClass().getResource("copy.png")));
                // Without margins the button fits beside the two 400-wide labels in the row.
                copy.setMargin(new Insets(0, 0, 0, 0));

                JLabel track;
                // First looks for the collection song stored under the candidate's track number.
                SongInfo ctrack = disc_.getSongInfo(num);
                if (ctrack == null) {
                    try {
                        // If getSongs does not return a Collection, the cast throws and the row
                        // falls into the Missing Track branch.
                        Collection<SongInfo> tracks = (Collection<SongInfo>) disc_.getSongs();
                        for (SongInfo s : tracks) {
                            if (s.getTitle().equalsIgnoreCase(btrack.getTitle())
                                    || CollectionValidatorInfo.isSimilar(s.getTitle(), btrack.getTitle(), true, true)) {
                                ctrack = s;
                                break;
                            }
                        }

                        if (ctrack == null) {
                            // With no title match either, throwing ClassCastException sends the
                            // row to the same Missing Track handling as a failed cast.
                            throw new ClassCastException();
                        }

                        // Orange marks a song found by title rather than under this track number.
                        track = new JLabel(ctrack.getTitle());
                        track.setForeground(Color.ORANGE);

                        trackpanel.add(track);
                    }
                    catch (ClassCastException e) {
                        track = new JLabel("<html><i><b><u>Missing Track</u></b></i></html>");
                        track.setForeground(Color.RED);
                        // Disabled, so neither a click nor copyAll acts on this row.
                        copy.setEnabled(false);
                    }
                }
                else {
                    track = new JLabel(ctrack.getTitle());
                    // Green for a case-insensitive exact match, yellow when isSimilar agrees with
                    // spaces and punctuation ignored, red otherwise. "Don't Stop" against "dont
                    // stop" is yellow, as both reduce to "dontstop".
                    if (ctrack.getTitle().equalsIgnoreCase(btrack.getTitle())) {
                        track.setForeground(new Color(0, 139, 0));
                    }
                    else if (CollectionValidatorInfo.isSimilar(ctrack.getTitle(), btrack.getTitle(), true, true)) {
                        track.setForeground(new Color(238, 238, 0));
                    }
                    else {
                        track.setForeground(Color.RED);
                    }
                }
                track.setPreferredSize(new Dimension(400, 40));

                // ctrack is reassigned above, so the anonymous listener needs this final copy.
                final SongInfo collection_track = ctrack;
                copy.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        if (collection_track != null) {
                            // Renames and renumbers the collection song to match the candidate and
                            // stores it under that number. The row's labels only change when
                            // DiscPanel rebuilds this panel.
                            collection_track.setTitle(btrack.getTitle());
                            collection_track.setTrack(btrack.getNumber());
                            disc_.addSong(btrack.getNumber(), collection_track);
                        }
                    }
                });
                trackpanel.add(copy);
                trackpanel.add(track);
                copies_.add(copy);

                box.add(trackpanel);
            }
            catch (RuntimeException e) {
                System.out.println("err");
            }
        }

        // Scrolls once the rows pass 600 pixels, that is, beyond 15 rows of 40.
        JScrollPane box_view = new JScrollPane(box);
        box_view.setPreferredSize(new Dimension(850, 600));

        setLayout(new BorderLayout());
        this.add(box_view, BorderLayout.CENTER);
    }

    /**
     * Does what each row's copy button does. A disabled button, as on a "Missing Track" row, does
     * not fire.
     */
    public void copyAll() {
        for (JButton copy : copies_) {
            // Zero press time, so pressing every row's button adds no hold delay per row.
            copy.doClick(0);
        }
    }
}
