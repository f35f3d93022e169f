package jhmds;

import belvalio.chart.ChartWindowSetting;

/**
 * Told to save the settings of a chart window.
 */
public interface SettingsSaveListener {

    void onSave(ChartWindowSetting settings);
}
