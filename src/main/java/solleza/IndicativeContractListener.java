/*
 * Reacts to an indicative contract becoming ready by clearing the owner's pending state and
 * reloading its chart; contract messages and not-required notices are ignored.
 */
package solleza;

import jclient.ErrorCodes;

import jhmds.IndicativeContractHandler;

class IndicativeContractListener implements IndicativeContractHandler
{
  final ChartController owner;
  
  IndicativeContractListener( final ChartController owner )
  {
    this.owner = owner;
  }
  
  public void onContractReady( final ErrorCodes contract )
  {
    ChartController.getState( owner ).setPending( false );
    // Pending is cleared before this check, so it resets even when there is no chart to reload.
    if ( owner.getChart() == null ) return;
    owner.reloadChart();
  }
  
  public void onContractMessage( final String message )
  {
  }
  
  public void onIndicativeContractNotRequired()
  {
  }
}
