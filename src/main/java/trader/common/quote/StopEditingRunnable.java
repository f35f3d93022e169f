/*
 * Runnable that ends any in-progress cell edit in the quote panel's table and does nothing when no
 * edit is active.
 */
package trader.common.quote;

class StopEditingRunnable implements Runnable {

  final QuotePanelBase quotePanel;

  StopEditingRunnable( QuotePanelBase quotePanel ) {
    this.quotePanel = quotePanel;
  }

  @Override
  public void run() {
    QuoteTable qt = QuotePanelBase.getTable( quotePanel );
    if( !qt.isEditing() ) return;

    qt = QuotePanelBase.getTable( quotePanel );
    qt.stopEditing();
  }

}
