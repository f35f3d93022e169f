/*
 * Keeps the frame from ChartWindow.getFrame in the same extended state as the chart window,
 * setting it to ICONIFIED or NORMAL. When Logger.isMac reports true, it also raises the chart
 * window after a restore.
 */
package com.ib.chart;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import jutils.Logger;

/**
 * Mirrors iconify and deiconify of the chart window on its frame.
 * 
 */
class WindowStateListener2 extends WindowAdapter {
  
  final ChartWindow window;  
 
  WindowStateListener2(ChartWindow window) {
    this.window = window;
  }

  @Override
  public void windowIconified(WindowEvent e) {
    ChartWindow.getFrame(window).setExtendedState(java.awt.Frame.ICONIFIED);
  }

  @Override
  public void windowDeiconified(WindowEvent e) {
    if (ChartWindow.flowControl == 0) {
      ChartWindow.getFrame(window).setExtendedState(java.awt.Frame.NORMAL);
    }
    if (Logger.isMac() || (ChartWindow.flowControl != 0)) {
      window.toFront();
    }
  }   
}// WindowStateListener2
