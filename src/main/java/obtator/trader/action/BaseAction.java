package obtator.trader.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;

import obtator.trader.common.tag.Tag;

/**
 * A named action; perform runs when it fires.
 */
public abstract class BaseAction extends AbstractAction implements ButtonAction {

    protected BaseAction(String name) {
        super(name);
    }

    protected BaseAction(Tag tag) {
        super(tag.text());
    }

    public abstract void perform(ActionEvent e);

    public void actionPerformed(ActionEvent e) {
        perform(e);
    }

    public JButton createButton() {
        return new JButton(this);
    }
}
