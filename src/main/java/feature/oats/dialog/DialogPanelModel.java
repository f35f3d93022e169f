package feature.oats.dialog;

import javax.swing.DefaultComboBoxModel;

/**
 * The names an account combo offers.
 */
public class DialogPanelModel extends DefaultComboBoxModel<String> {
}
