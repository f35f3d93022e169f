package feature.mdbuttons;

import jclient.record.DataListener;

/**
 * A window with market data buttons: it hears of its contract's access level changes.
 */
public interface MarketDataButtonsOwner {

    MarketDataButtons getMarketButtons();

    DataListener getAccessListener();
}
