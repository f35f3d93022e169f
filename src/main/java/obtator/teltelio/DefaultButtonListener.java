package obtator.teltelio;

import javax.swing.JButton;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Makes the button the default button of its root pane once it has been added.
 */
class DefaultButtonListener implements AncestorListener {

    @Override
    public void ancestorAdded(AncestorEvent event) {
        // The cast holds only while this listener is attached to JButtons.
        JButton jButton = (JButton) event.getComponent();
        JRootPane root = SwingUtilities.getRootPane(jButton);

        // The button may not be in a root pane yet; then no default is set.
        if (root != null) {
            // Pressing Enter anywhere in the root pane then fires this button.
            root.setDefaultButton(jButton);
        }
    }

    @Override
    public void ancestorRemoved(AncestorEvent event) {
    }

    @Override
    public void ancestorMoved(AncestorEvent event) {
    }
}
