package obtator.veldaren;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A button that runs its action when clicked.
 */
public class EventDescriber extends JButton {

    public EventDescriber(Action action) {
        super(action);
    }
}
