/*
 * Shows one album's validator result. Prev and Next step through the candidate albums, starting at
 * the best match, and the center holds a TracksPanel comparing that candidate's tracks with the
 * collection disc. The checkboxes write the complete and skip marks straight into the shared info
 * object.
 */
package viewer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import objects.GenericAlbum;

import system.CollectionValidatorInfo;

public class DiscPanel extends JPanel {
    private String name_;
    private int index_;
    private JPanel current_;
    private CollectionValidatorInfo info_;

    public DiscPanel(String name, CollectionValidatorInfo info) {
        name_ = name;
        info_ = info;
        // index_ is never clamped, so after two Prev presses at index 0 it sits at -2 and two Next
        // presses are needed to get back.
        index_ = info.getBestComparisonIndex();

        JButton next = new JButton("Next >>");
        next.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                index_++;
                update();
            }
        });

        JButton prev = new JButton("<< Prev");
        prev.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                index_--;
                update();
            }
        });

        JPanel navpanel = new JPanel();
        navpanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        navpanel.add(prev);
        navpanel.add(next);

        JButton copy_all = new JButton("Copy All");
        copy_all.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The placeholder shown past either end of the list has nothing to copy.
                if (current_ instanceof TracksPanel) {
                    ((TracksPanel) current_).copyAll();
                }
            }
        });

        final JCheckBox mark_complete = new JCheckBox("Mark Complete", info.isMarkedComplete());
        mark_complete.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // ViewerDialog reads these marks from the same info object, so they take effect on
                // its next move.
                info_.setMarkedComplete(mark_complete.isSelected());
            }
        });

        final JCheckBox skip = new JCheckBox("Skip", info.isMarkedSkip());
        skip.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                info_.setMarkedSkip(skip.isSelected());
            }
        });

        JPanel controls = new JPanel();
        controls.setLayout(new FlowLayout(FlowLayout.CENTER));
        controls.add(copy_all);
        controls.add(mark_complete);
        controls.add(skip);

        this.setLayout(new BorderLayout());
        this.add(navpanel, BorderLayout.NORTH);
        this.add(controls, BorderLayout.SOUTH);

        update();
    }

    /**
     * Builds a new center panel for the candidate at index_, so rows and their match colors are
     * recomputed from the disc's current songs, for instance after a copy.
     */
    public void update() {
        if (current_ != null) {
            this.remove(current_);
        }

        ArrayList<GenericAlbum> comparators = info_.getComparators();
        // Any index outside the list, or a null list, shows the placeholder instead.
        if (comparators != null && index_ >= 0 && comparators.size() > index_) {
            GenericAlbum album = comparators.get(index_);
            current_ = new TracksPanel(album.getTracks(), info_.getDisc());
            // A year of zero or below is shown as ?, giving a title like "Name (?)".
            String year = (album.getYear() > 0 ? String.valueOf(album.getYear()) : "?");
            this.setBorder(new TitledBorder(album.getName() + " (" + year + ")"));
        }
        else {
            current_ = new JPanel();
            current_.add(new JLabel("No MusicBrainz for this album"));
        }

        this.add(current_, BorderLayout.CENTER);

        // The removed and added children only appear after validate recomputes the layout.
        this.validate();
    }
}
