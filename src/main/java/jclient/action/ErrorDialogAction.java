/*
 * Action that opens an ErrorDialog owned by the client's dialog owner when error reporting is
 * enabled; while offline it shows the offline notice instead and opens nothing.
 */
package jclient.action;

import java.awt.event.ActionEvent;

import feature.error.ErrorDialog;

import jclient.ClientApplication;

import jutils.Logger;

import trader.action.BaseAction;
import trader.common.ErrorReporting;
import trader.common.tag.ColumnTag;
import trader.common.tag.DateTimeTags;

public class ErrorDialogAction extends BaseAction {

    final ChartHost owner_;

    public ErrorDialogAction(ChartHost owner, ColumnTag id_, boolean enabled) {
        super(id_, enabled);
        owner_ = owner;
    }

    @Override
    public void performAction(ActionEvent e) {
        boolean showError =
                Logger.isOffline();

        if (showError) {
            Logger.report(ClientApplication.getParentWindow(),
                    DateTimeTags.OFFLINE_NOTICE.text());
            return;
        }

        // The offline check runs first, so ErrorReporting.isEnabled() is never consulted while
        // offline.
        if (ErrorReporting.isEnabled())
            new ErrorDialog(getClient().getDialogOwner()).setVisible(true);
    }
}
