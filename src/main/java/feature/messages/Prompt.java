package feature.messages;

import javax.swing.JOptionPane;

import jclient.ApplicationMode;

import trader.common.tag.ColumnTag;

/**
 * A yes/no question asked without a parent window; its text's placeholders take the arguments.
 */
public class Prompt extends BaseMessage {

    public Prompt(int id, String key) {
        super(id, 1, new ColumnTag(key), ApplicationMode.TRADING);
    }

    public boolean confirm() {
        return confirm(null);
    }

    /** The answer as JOptionPane's YES_OPTION or NO_OPTION. */
    public int ask(String[] args) {
        return confirmWith(args) ? JOptionPane.YES_OPTION : JOptionPane.NO_OPTION;
    }
}
