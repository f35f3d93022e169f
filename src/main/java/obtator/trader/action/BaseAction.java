package obtator.trader.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;

import obtator.trader.common.tag.Tag;

/**
 * A named action; perform runs when it fires.
 */
public abstract class BaseAction extends AbstractAction implements ButtonAction {

    protected BaseAction() {
        super();
    }

    protected BaseAction(String name) {
        super(name);
    }

    protected BaseAction(Tag tag) {
        super(tag.text());
    }

    /** The work of the action; one that overrides actionPerformed does its work there. */
    public void perform(ActionEvent e) {
    }

    public void actionPerformed(ActionEvent e) {
        perform(e);
    }

    public JButton createButton() {
        return new JButton(this);
    }
}
