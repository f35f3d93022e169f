/*
 * Scheduled task that refreshes the quote panel's leg editor, and does nothing while the panel has
 * no leg editor.
 */
package trader.common.quote;

import jalrorio.LegEditor;

class ExecuteRefresh implements Runnable {
  final ScheduleRefresh scheduler;
  ExecuteRefresh( ScheduleRefresh s ) {
    this.scheduler = s;
  }

  @Override
  public void run() {
    LegEditor legs = QuotePanelBase.getLegs( scheduler.quotePanel );
    if( legs == null ) return;

    legs = QuotePanelBase.getLegs( scheduler.quotePanel );
    legs.refresh();
  }

}
