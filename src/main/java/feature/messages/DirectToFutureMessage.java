/*
 * Fills the dialog with the base content, then a panel showing the localized Direct_to_Future text
 * with the broker name as its argument and the shortable column's default action, then a
 * separator.
 */
package feature.messages;

import javax.swing.JPanel;

import jclient.ApplicationMode;
import jclient.ClientApplication;

import jcolumn.ShortableColumn;

import ji18n.Language;

import trader.common.Colors;
import trader.common.tag.ColumnTag;

/**
 * Message showing the Direct_to_Future text for the current broker.
 */
class DirectToFutureMessage extends BaseMessage {

    DirectToFutureMessage(int id, int ordering, ColumnTag tag, ApplicationMode mode) {
        super(id, ordering, tag, mode);
    }

    @Override
    public void populate(MessageDialog dialog) {
        super.populate(dialog);
        // The broker is read on each populate call, so the text names the broker current when the
        // dialog is filled.
        String broker = ClientApplication.getInstance().getBroker().getName();
        JPanel panel = MessageFactory.createPanel(Language.getText("Direct_to_Future", new String[] { broker}), ShortableColumn.DEFAULT_ACTION);
        dialog.getContentPane().add(panel);
        dialog.getContentPane().add(Colors.createSeparator());
    }
}
