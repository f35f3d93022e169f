/*
 * Chart window configuration that reports itself as wizard settings, used for the wizard's shared
 * defaults.
 */
package com.ib.chart;

import jhmds.settings.ChartWindowConfig;

class WizardChartWindowConfig extends ChartWindowConfig{
  @Override
  public boolean isWizardSettings() {
    return true;
  }
}
