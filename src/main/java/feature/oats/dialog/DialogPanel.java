package feature.oats.dialog;

/**
 * An account combo box over a model of names.
 */
public class DialogPanel extends AccountComboBox {

    public DialogPanel(DialogPanelModel model) {
        super(model);
    }
}
