/*
 * Menu action that copies the selected state of the owning ColumnMenus' toggle item into the
 * application's column options as the bring-to-front setting.
 */
package trader.common.data.table;

import java.awt.event.ActionEvent;

import jclient.ClientApplication;

import trader.action.BaseAction;
import trader.common.tag.ColumnTag;

/** Stores the bring columns to front/back option */
class ColumnToggleAction extends BaseAction
{
  ColumnToggleAction(ColumnMenus outer, ColumnTag menuLabelTag) {
    super(menuLabelTag);
    this.outer = outer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    ClientApplication.getInstance().getColumnTable().getColumnOptions().setBringToFront(ColumnMenus.getToggleItem(outer).isSelected());
  }

  /**
   * Owning menus, passed to ColumnMenus.getToggleItem when the action fires.
   */
  final ColumnMenus outer;
}
