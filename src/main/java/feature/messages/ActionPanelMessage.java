/*
 * Adds a panel below the base message content, with text from the action panel tag and a
 * MessageAction that receives this message instance, then adds a separator.
 */
package feature.messages;

import javax.swing.JPanel;

import jclient.ApplicationMode;

import trader.common.Colors;
import trader.common.tag.ColumnTag;
import trader.common.tag.DateTimeTags;

/**
 * Message whose panel carries an action bound to this message.
 */
class ActionPanelMessage extends BaseMessage {

    ActionPanelMessage(int id, int ordering, ColumnTag tag, ApplicationMode mode) {
        super(id, ordering, tag, mode);
    }

    @Override
    public void populate(MessageDialog dialog) {
        // The base content is added first, so the action panel and separator land after it in the
        // content pane.
        super.populate(dialog);
        JPanel panel = MessageFactory.createPanel(DateTimeTags.ACTION_PANEL_TEXT.getLabel(), new MessageAction(this));
        dialog.getContentPane().add(panel);
        dialog.getContentPane().add(Colors.createSeparator());
    }
}
