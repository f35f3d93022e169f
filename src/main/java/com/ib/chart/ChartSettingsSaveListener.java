/*
 * Before the window saves, copies the window's current window settings into the outgoing
 * ChartWindowSetting, then has the same window save it with RestoreCallback.DEFAULT.
 */
package com.ib.chart;

import jhmds.SettingsSaveListener;

import belvalio.chart.ChartWindowSetting;

class ChartSettingsSaveListener implements SettingsSaveListener {

    final ChartWindow window;

    ChartSettingsSaveListener(ChartWindow chartWindow) {
        window = chartWindow;
    }

    public void onSave(ChartWindowSetting settings) {
        settings.setWindowSettings(window.getWindowSettings());
        window.saveSettings(settings, RestoreCallback.DEFAULT);
    }
}
