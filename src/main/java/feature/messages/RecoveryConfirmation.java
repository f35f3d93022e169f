/*
 * Confirms recovery in financial data mode with priority 3 by showing the options in a choice
 * dialog built for this message and returning that dialog's result.
 */
package feature.messages;

import java.awt.Window;

import jclient.ApplicationMode;

import trader.common.tag.ColumnTag;

/**
 * Generic message used to confirm recovery
 */
public class RecoveryConfirmation extends ResolvableMessage {

    public RecoveryConfirmation(int id) {
        super(id, 3, new ColumnTag("ConfirmRecovery_placeholder"), ApplicationMode.FINANCIAL_DATA);
    }

    @Override
    public Object showInWindow(Window context, String[] messageOptions, String defaultOption) {
        return ChoiceDialogs.show(ChoiceDialogs.createDialog(context, this), messageOptions, defaultOption);
    }
}
