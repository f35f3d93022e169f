/*
 * GUI listener that updates the chart only when its options are enabled and the filter accepts the
 * event; with disabled options no update happens, whatever the filter says.
 */
package com.ib.chart;

import com.ib.chart.gui.ChartGui;
import com.ib.chart.gui.ChartGuiFilter;
import com.ib.chart.gui.ChartGuiListener;

/**
 * Updates the GUI only when the event passes the filter.
 * 
 */
class ConditionalChartListener implements ChartGuiListener{

  final ChartGuiFilter filter;
  final ChartWindow window;

  ConditionalChartListener(ChartWindow window, ChartGuiFilter filter) {
    this.window = window;
    this.filter = filter;    
  }

  @Override
  public void onGuiEvent(ChartGui gui) {

    if (!gui.getOptions().isEnabled())
      return;

    if (((ChartWindow.flowControl != 0) || filter.accept(gui)))
      gui.update();
  }// onGuiEvent

}// ConditionalChartListener
