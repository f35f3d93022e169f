package feature.rss.details;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A click on a toolbar button of a details window runs its action.
 */
class ToolButtonListener implements ActionListener {

    final IconToolButton button;
    final NewsreadToolbarAction action;

    ToolButtonListener(IconToolButton button, NewsreadToolbarAction action) {
        this.button = button;
        this.action = action;
    }

    public void actionPerformed(ActionEvent e) {
        action.actionPerformed(new ActionEvent(button, e.getID(), e.getActionCommand(), e.getWhen(), e.getModifiers()));
    }
}
