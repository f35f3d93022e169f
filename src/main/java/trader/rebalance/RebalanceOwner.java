package trader.rebalance;

import belvalio.Settings;

import jclient.ClientApplication;

/**
 * What the rebalance tables are shown for: the application that controls them and the settings
 * their columns are kept in.
 */
public interface RebalanceOwner {

    ClientApplication getControl();

    Settings getSettings();
}
