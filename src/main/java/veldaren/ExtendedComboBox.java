package veldaren;

import javax.swing.JComboBox;

/**
 * A combo box of the application's choosers.
 */
public class ExtendedComboBox extends JComboBox {
}
