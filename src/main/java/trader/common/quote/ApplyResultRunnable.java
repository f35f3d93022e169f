/*
 * Applies a created contract to its quote panel. It clears the legs and marks the panel ready. It
 * then either copies the checkbox state onto the result or activates the result, and finally
 * passes the result to the panel's result handler.
 */
package trader.common.quote;

import jclient.ErrorCodes;
import jalrorio.LegBag;

class ApplyResultRunnable implements Runnable {

  final ErrorCodes result;
  final ComboCreateListener callback;

  ApplyResultRunnable( ComboCreateListener callback, ErrorCodes result ) {
    this.callback = callback;
    this.result = result;
  }

  @Override
  public void run() {
    QuotePanelBase.getLegs( callback.quotePanel ).setLegs( new LegBag( null, null ) );
    QuotePanelBase.setReady( callback.quotePanel, true );

    if( callback.selectOnly ) {
      final SortableCheckBox checkBox = QuotePanelBase.getCheckBox( callback.quotePanel );
      result.setSelected( checkBox.isSelected() );
    }
    else
      result.activate();

    QuotePanelBase.getResultHandler( callback.quotePanel ).handle( result, null );
  }
}
