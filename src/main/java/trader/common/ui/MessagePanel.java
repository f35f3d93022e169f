package trader.common.ui;

import javax.swing.JLabel;

import jclient.InfoPanel;

/**
 * Shows either a message in its message line or the content it stands in front of.
 */
public class MessagePanel {
    private final InfoPanel infoPanel;

    public MessagePanel(InfoPanel infoPanel) {
        this.infoPanel = infoPanel;
    }

    public JLabel getMessageComponent() {
        return infoPanel.getLabel();
    }

    public void showMessage() {
        infoPanel.setVisible(true);
        infoPanel.revalidate();
    }

    public void showContent() {
        infoPanel.setVisible(false);
        infoPanel.revalidate();
    }
}
