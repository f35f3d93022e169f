/*
 * Receives the outcome of a combo creation request for one quote panel. A created contract is
 * applied on the UI thread by an ApplyResultRunnable, while any error string shows a localized
 * failure message instead.
 */
package trader.common.quote;

import jclient.ErrorCodes;
import ji18n.Language;
import jutils.Logger;
import trader.common.data.StringListener;

class ComboCreateListener implements StringListener {

  final boolean selectOnly;
  final QuotePanelBase quotePanel;

  ComboCreateListener( QuotePanelBase quotePanel, boolean selectOnly ) {
    this.quotePanel = quotePanel;
    this.selectOnly = selectOnly;
  }

  @Override
  public void onContract( ErrorCodes result ) {
    Logger.runOnUiThread( new ApplyResultRunnable( this, result ) );
  }

  @Override
  public void handleString( String error ) {
    Logger.showError( quotePanel, Language.get( "Combo_cannot_be_created" ) );
  }
}
