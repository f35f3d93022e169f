package feature.tape.ui;

import java.awt.event.KeyEvent;

import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * A panel of the tape whose Home key takes the tape back to its newest ticks.
 */
class TapeNavigationPanel extends JPanel {

    private final TapeActions actions;

    TapeNavigationPanel(TapeActions actions) {
        this.actions = actions;
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_HOME, 0), "to_the_top");
        getActionMap().put("to_the_top", new TapeToTopAction(this, "to_the_top"));
    }

    static TapeActions getActions(TapeNavigationPanel panel) {
        return panel.actions;
    }
}
