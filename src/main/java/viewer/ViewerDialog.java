/*
 * Modal dialog that steps through validator results by album name, one DiscPanel at a time. next
 * and prev re-read the table's keys into albums_, walk index_ past albums the skip rules reject,
 * and hand the first accepted one to update. update rebuilds the center panel and the neighbor and
 * position labels. The checkboxes only set the two skip flags, which take effect on the next move.
 */
package viewer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import system.CollectionValidatorInfo;

public class ViewerDialog extends JDialog {
    /**
     * Position in albums_ of the album shown; -1 until one is shown, so the first next() starts at
     * position 0.
     */
    private int index_ = 0;
    private JPanel current_;
    private Hashtable<String, CollectionValidatorInfo> info_;
    private JLabel next_album_;
    private JLabel prev_album_;
    private JTextField goto_;
    private JLabel count_;

    private boolean skip_complete_;
    private boolean skip_marked_complete_;

    /**
     * Album names in the table's iteration order, which is not sorted; refilled at every move.
     */
    private String[] albums_;

    public ViewerDialog(Hashtable<String, CollectionValidatorInfo> info) {
        index_ = -1;
        info_ = info;
        albums_ = new String[0];

        goto_ = new JTextField(5);
        goto_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    // The typed number is 1-based: typing 5 sets index_ to 3, so next() starts at
                    // position 4, the fifth album, and moves on from there if the skip rules
                    // reject it. Text that is not a number is ignored.
                    int index = Integer.valueOf(goto_.getText());
                    int shown = index_;
                    index_ = index - 2;
                    next();
                    // next() leaves index_ as it was when no album from the typed one on can be
                    // shown, and the album shown before stays.
                    if (index_ == index - 2) {
                        index_ = shown;
                    }
                }
                catch (NumberFormatException ex) {

                }
            }
        });
        count_ = new JLabel();

        prev_album_ = new JLabel("");
        prev_album_.setPreferredSize(new Dimension(350, 25));
        prev_album_.setHorizontalTextPosition(SwingConstants.RIGHT);
        prev_album_.setHorizontalAlignment(SwingConstants.RIGHT);

        JButton prev = new JButton("<< Prev");
        prev.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                prev();
            }
        });

        JButton next = new JButton("Next >>");
        next.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                next();
            }
        });

        next_album_ = new JLabel("");
        next_album_.setPreferredSize(new Dimension(350, 25));

        JPanel navigation = new JPanel();
        navigation.setLayout(new FlowLayout(FlowLayout.CENTER));
        navigation.add(prev_album_);
        navigation.add(prev);
        navigation.add(goto_);
        navigation.add(count_);
        navigation.add(next);
        navigation.add(next_album_);

        // Enabled only while "Skip complete" is checked. Unchecking that box clears
        // skip_marked_complete_ but leaves this box's selection unchanged, and checking it again
        // applies that selection.
        final JCheckBox skip_marked_complete = new JCheckBox("Skip if marked complete");
        skip_marked_complete.setEnabled(false);
        skip_marked_complete.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                skip_marked_complete_ = skip_marked_complete.isSelected();
            }

        });
        final JCheckBox skip_complete = new JCheckBox("Skip complete");
        skip_complete.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                skip_complete_ = skip_complete.isSelected();
                skip_marked_complete.setEnabled(skip_complete.isSelected());
                if (!skip_complete.isSelected()) {
                    skip_marked_complete_ = false;
                }
                else {
                    skip_marked_complete_ = skip_marked_complete.isSelected();
                }
            }

        });
        JPanel options = new JPanel();
        options.setLayout(new BoxLayout(options, BoxLayout.Y_AXIS));
        options.add(skip_complete);
        options.add(skip_marked_complete);

        // Modal, so setVisible at the end blocks the caller of this constructor until the dialog
        // closes.
        this.setModal(true);
        this.setLayout(new BorderLayout());
        this.add(navigation, BorderLayout.NORTH);
        this.add(options, BorderLayout.SOUTH);
        // Shows the first album the skip rules accept, and with the boxes unchecked only
        // marked-skip albums are rejected. With an empty table, or no album accepted, nothing is
        // shown and index_ stays -1.
        this.next();
        this.pack();
        this.setResizable(true);
        this.setVisible(true);
    }

    public void next() {
        // toArray fills albums_ in place when it is large enough and otherwise returns a new
        // array.
        albums_ = info_.keySet().toArray(albums_);
        // When no album is left to show that way, the current one stays and so does index_.
        int shown = index_;
        try {
            // Stepping past the last name throws ArrayIndexOutOfBoundsException, which ends the
            // search.
            String name = albums_[++index_];
            CollectionValidatorInfo info = info_.get(name);
            // Example: albums A, B, C with A shown, Skip complete on, B marked skip but not
            // complete, and C complete. B passes the first test but the loop below skips it, C is
            // skipped as complete, and the step to position 3 throws, so A stays.
            if (skip_complete_) {
                if (skip_marked_complete_) {
                    while (info.isMarkedComplete()) {
                        name = albums_[++index_];
                        info = info_.get(name);
                    }
                }
                else {
                    while (info.isComplete()) {
                        name = albums_[++index_];
                        info = info_.get(name);
                    }
                }
            }
            // Albums marked skip are always passed over, whatever the checkboxes say, and the album
            // after one is held to the skip-complete rule again.
            while (info.isMarkedSkip()
                    || skip_complete_ && (skip_marked_complete_ ? info.isMarkedComplete() : info.isComplete())) {
                name = albums_[++index_];
                info = info_.get(name);
            }
            update(name, info);
        }
        catch (ArrayIndexOutOfBoundsException e) {
            index_ = shown;
        }
    }

    public void prev() {
        albums_ = info_.keySet().toArray(albums_);
        // When no album is left to show that way, the current one stays and so does index_.
        int shown = index_;
        try {
            // Stepping before position 0 throws, so Prev at the first album keeps it shown.
            String name = albums_[--index_];
            CollectionValidatorInfo info = info_.get(name);
            if (skip_complete_) {
                if (skip_marked_complete_) {
                    while (info.isMarkedComplete()) {
                        name = albums_[--index_];
                        info = info_.get(name);
                    }
                }
                else {
                    while (info.isComplete()) {
                        name = albums_[--index_];
                        info = info_.get(name);
                    }
                }
            }
            while (info.isMarkedSkip()
                    || skip_complete_ && (skip_marked_complete_ ? info.isMarkedComplete() : info.isComplete())) {
                name = albums_[--index_];
                info = info_.get(name);
            }
            update(name, info);
        }
        catch (ArrayIndexOutOfBoundsException e) {
            index_ = shown;
        }
    }

    /**
     * index_ must already be name's position in albums_, since the labels are read from it.
     */
    public void update(String name, CollectionValidatorInfo info) {
        if (current_ != null) {
            this.remove(current_);
        }

        // A neighbor label names that neighbor when it exists, and is blank at either end.
        if (index_ > 0) {
            prev_album_.setText(albums_[index_ - 1]);
        }
        else {
            prev_album_.setText("");
        }
        if (index_ < albums_.length - 1) {
            next_album_.setText(albums_[index_ + 1]);
        }
        else {
            next_album_.setText("");
        }
        // Shown 1-based over the total: index 2 of 12 albums reads 3 and /12.
        goto_.setText(index_ + 1 + "");
        count_.setText("/" + albums_.length);

        // A new DiscPanel each time, so its candidate position restarts at the best match; marks
        // made there stay in the shared info object.
        current_ = new DiscPanel(name, info);
        this.add(current_, BorderLayout.CENTER);
        this.validate();
    }
}
