package com.ib.chart;

import com.ib.chart.gui.ChartGui;
import com.ib.chart.gui.ChartGuiListener;

/**
* Refreshes the graph context of the chart on each GUI event.
*/
class ChartRefreshListener  implements ChartGuiListener{
  
  final ChartWindow window;

  ChartRefreshListener(ChartWindow window) {
    this.window = window;    
  }
  
  /**
   * Refreshes the graph panel context on every event, with no filtering.
   */
  @Override
  public void onGuiEvent(ChartGui gui) {
    
    gui.getGraphPanel().getContext().refresh();
       
  }// onGuiEvent

}// class ChartWindow.ChartRefreshListener
