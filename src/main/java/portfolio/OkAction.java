/*
 * OK button action for the close-virtual dialog; when the dc flag is set it only disposes the
 * dialog, leaving the stored result unchanged.
 */
package portfolio;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.ColumnTag;

class OkAction extends BaseAction {

  final CloseVirtualDialog dialog;

  OkAction(CloseVirtualDialog owner, ColumnTag argId) {
    super(argId);
    dialog = owner;
  }

  @Override
  public void onAction(ActionEvent argEvent) {
    if (!ErrorCodesManager.dc) {
      // A ticked remember box stores answer 0 and turns the prompt off on the message source.
      if (CloseVirtualDialog.getRememberBox(dialog).isSelected()) {
        CloseVirtualDialog.messageSourceOf(dialog).setAnswer(0);
        CloseVirtualDialog.messageSourceOf(dialog).setPromptEnabled(false);
      }
      CloseVirtualDialog.storeResult(dialog, 0);
    }
    dialog.dispose();
  }

}
