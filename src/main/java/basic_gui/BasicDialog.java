package basic_gui;

import javax.swing.JDialog;

/**
 * The dialog a module shows for its options.
 */
public class BasicDialog extends JDialog {
}
