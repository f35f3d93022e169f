package feature.oats.dialog;

import javax.swing.JComboBox;

/**
 * A combo box of account or group names.
 */
public class AccountComboBox extends JComboBox<String> {

    public AccountComboBox() {
    }

    public AccountComboBox(DialogPanelModel model) {
        super(model);
    }
}
