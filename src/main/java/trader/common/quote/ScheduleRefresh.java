/*
 * Runnable that does not refresh directly but schedules an ExecuteRefresh for the same panel
 * through Logger.
 */
package trader.common.quote;

import jutils.Logger;

class ScheduleRefresh implements Runnable {

  final QuotePanelBase quotePanel;

  ScheduleRefresh( QuotePanelBase qtp ) {
    this.quotePanel = qtp;
  }

  @Override
  public void run() {
    Logger.schedule( new ExecuteRefresh( this ) );
  }

}
