/*
 * Layout row that, before each layout refresh, checks the owner's depth-changed flag and, when it
 * is set, clears it and calls setNumRows(true), so the row count is reset once per change.
 */
package trader.option.combo;

import jclient.Order;

import jtable.row.RowHost;

import trader.common.data.table.LayoutRow;

class ComboRowHandler
  extends LayoutRow
{
  final ComboOwner owner;
  
  ComboRowHandler(
    ComboOwner                 owner, 
    RowHost                  context, 
    Order            sourcePubSub)
  { 
    super(context, sourcePubSub);
    this.owner = owner;
  }
  
  @Override
  public void refreshLayout(boolean heightAltered)
  {
    if (owner.isDepthChanged())
    {
      owner.setDepthChanged(false);
      owner.setNumRows(true);
    }
    super.refreshLayout(heightAltered);
  }
}
