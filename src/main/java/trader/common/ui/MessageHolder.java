package trader.common.ui;

import jclient.MessageLabel;

/**
 * Shows or hides a message label.
 */
public class MessageHolder {
    private final MessageLabel label;

    public MessageHolder(MessageLabel label) {
        this.label = label;
    }

    public MessageLabel getLabel() {
        return label;
    }

    public void showMessage() {
        label.setVisible(true);
        label.revalidate();
        label.repaint();
    }

    public void hideMessage() {
        label.setVisible(false);
        label.revalidate();
    }
}
