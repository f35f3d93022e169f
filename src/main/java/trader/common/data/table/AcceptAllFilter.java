/*
 * RowFilter whose accept returns true for any row passed.
 */
package trader.common.data.table;

import jclient.OrderRow;

class AcceptAllFilter implements RowFilter
{
  public boolean accept(OrderRow r1) {
    return true;
  }
}
