package solleza.delayed;

import java.awt.Window;

import feature.mdbuttons.ButtonStateListener;

import solleza.xml.Query;
import solleza.xml.QueryError;

/**
 * Hears whether a query refused for want of market data permission can be answered with delayed
 * data.
 */
public interface DelayedCallback
{
  Window getParentWindow();

  /** delayedAvailable tells whether the server offers the delayed data. */
  void onDelayedData( Query query, QueryError error, boolean delayedAvailable );

  void onDelayedError( Query query, QueryError error );

  ButtonStateListener getButtonBar();
}
