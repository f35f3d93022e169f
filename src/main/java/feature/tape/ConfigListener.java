/*
 * Passes configuration-change notifications on to its TimeSalesController, which re-reads its
 * columns and column mode and queues tape events.
 */
package feature.tape;

import trader.configuration.ConfigurationListener;

class ConfigListener
        implements ConfigurationListener {

    final TimeSalesController controller;

    ConfigListener(TimeSalesController controller) {
        this.controller =
                controller;
    }

    public void onConfigurationChanged() {
        controller
                .onConfigUpdated();
    }
}
