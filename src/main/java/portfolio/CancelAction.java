/*
 * Cancel button action for the close-virtual dialog: it stores result 1, the same value a window
 * close stores, then disposes the dialog.
 */
package portfolio;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.ColumnTag;

class CancelAction extends BaseAction {

  final CloseVirtualDialog dialog;

  CancelAction(CloseVirtualDialog owner, ColumnTag argId) {
    super(argId);
    dialog = owner;
  }

  @Override
  public void onAction(ActionEvent argEvent) {
    CloseVirtualDialog.storeResult(dialog, 1);
    dialog.dispose();
  }

}
