/*
 * Small chart window used as a thumbnail. It drops the title bar under a decorated default look
 * and feel, adds a configure action, takes its configuration from the thumbnail section of the
 * chart settings, and does not remember its size. When saved locations are on, it restores the
 * bounds and iconified state from the chart's own settings or falls back to the default size. The
 * result then passes through WindowConfiguration.fitBounds before WindowPlacer places it.
 */
package com.ib.chart;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;

import jclient.ClientApplication;

import jhmds.settings.ChartWindowConfig;

import ji18n.Language;

import belvalio.WindowConfiguration;
import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TwsChartSettings;

import veldaren.plaf.WindowPlacer;

import trader.common.Icons;
import trader.common.RenderContext;

import obtator.veldaren.ThumbnailView;

/**
 * This class is a descendant of ChartWindow class.
 * 
 */
public class ThumbnailChartWindow extends ChartWindow implements ThumbnailView {

  /**
   * Default thumbnail size in pixels, 177 wide and 123 high, used when the chart settings hold no
   * window bounds.
   */
  private static final Dimension DEFAULT_SIZE = new Dimension(177, 123);

  ThumbnailChartWindow(
      ChartWindowSetting chartWindowSetting,
      ClientApplication clientContext,
      RenderContext renderContext) {

    super(chartWindowSetting, "Thumbnail Chart Window", clientContext, renderContext);

    if (ChartWindow.flowControl == 0) {
      if (isDefaultLookAndFeelDecorated()) {
        getDecorator().removeTitleBar();
      }

      addAction(new ConfigureChartAction(this, Language.get("Configure"), Icons.CONFIGURE));
    }
  } 

  @Override
  public ChartWindowConfig getWindowConfig() {
    return getClientApplication().getSettings().getChartSettings().getThumbnailConfig();
  }

  @Override
  public boolean isSizeRemembered() {
    return false;
  }

  @Override
  public Dimension getDefaultSize() {
    return DEFAULT_SIZE;
  }

  @Override
  public void restoreWindowState() {

    // Without saved locations, the base class restores the window in its usual way.
    if ((ChartWindow.flowControl == 0) && getWindowConfig().isLocationSaved()) {

      TwsChartSettings settings = getChart().getChartSettings();
      int x;
      int y;
      int w;
      int h;
      boolean minimized;

      if (settings.hasWindowBounds()) {
        x = settings.getWindowX();
        y = settings.getWindowY();
        w = settings.getWindowWidth();
        h = settings.getWindowHeight();
        minimized = settings.isIconified();

        setLocation(x, y);
        setSize(new Dimension(w, h));

        if (minimized) {

          setState(Frame.ICONIFIED);
        }
      }
      else {
        setSize(getDefaultSize());
      }

      // Bounds are read back from the window after setLocation and setSize, so the saved-bounds
      // and default-size paths feed the same fitting step. In the default-size case the location
      // is whatever the window already had.
      x = getX();
      y = getY();
      w = getWidth();
      h = getHeight();

      Rectangle bounds = WindowConfiguration.fitBounds(x, y, w, h);
      WindowPlacer.getInstance().place(this, bounds);
      updateLayout();
    }
    else {
      super.restoreWindowState();
    }

  }// restoreWindowState

}
