/*
 * Supplies the chart window's toolbar buttons: createButtons builds a default set of buy, sell,
 * cancel-all, close-position and alert buttons, and the constructor installs that set.
 * applySettings adjusts a set loaded from configuration. After the base class applies the stored
 * settings, it rebinds the order buttons to the chart's own actions, appends an alert button if
 * the set has none, and restyles an old red alert button to the highlight colours. The static
 * factory methods serve both the default set and the missing-button repair, so both produce the
 * same presentations.
 */
package com.ib.chart;

import java.awt.Color;

import com.ib.chart.action.ChartActions;

import jclient.ClientApplication;

import jhmds.hotkey.AddAlertAction;
import jhmds.hotkey.ChartBuyOrderAction;
import jhmds.hotkey.ChartClosePositionAction;
import jhmds.hotkey.ChartSellOrderAction;

import pelbetec.CancelAllOrdersAction;
import pelbetec.HotkeyMgr;

import trader.common.tag.TagKeys;
import trader.configuration.data.ConfigurationContext;
import trader.configuration.data.button.ArButton;
import trader.configuration.data.button.ButtonsMgr;
import trader.configuration.data.button.ConfigurableButton;
import trader.configuration.data.button.ConfigurablePresentation;

public class ChartButtonsMgr extends ButtonsMgr {

  /**
   * Dark yellow background with black text for the alert button; applySettings recolours older red
   * alert buttons to this same pair.
   */
  private static final Color highlightColor = Color.yellow.darker();
  private static final Color baseColor = Color.black;

  public ChartButtonsMgr() {
    setButtons(createButtons());
  }
  
  /**
   * The order of additions fixes the default left-to-right button order: buy, sell, cancel all,
   * close position, alert.
   */
  @Override
  public ArButton createButtons() {
    ArButton buttons = new ArButton();
    buttons.add(createBuyButton());
    buttons.add(createSellButton());
    buttons.add(createCancelAllButton());
    buttons.add(createClosePositionButton());
    buttons.add(createHotkeyButton());
    return buttons;
  }

  @Override
  public boolean isCustomizable() {
    return true;
  }
  
  @Override
  public void applySettings(HotkeyMgr hkManager, ConfigurationContext context) {
    // The base class applies the stored configuration first, so the rebinding and repairs below
    // act on the loaded buttons rather than on the defaults.
    super.applySettings(hkManager, context);
    bindOrderActions();

    if (ChartWindow.flowControl == 0) {
      addMissingHotkeyButton();
    }

    // Recolouring is limited to saved window defaults below version 36. A red alert button is
    // switched to the highlight scheme, and when flowControl is zero this happens only if its text
    // is also white, so a red button with other text keeps its colours.
    if (ChartWindow.flowControl != 0 ||
      ClientApplication.instance().getSettings().getChartSettings().getWindowDefaults().getVersion() < 36)
    {
      ConfigurableButton alertButton = findButton(AddAlertAction.class);
      if ( (alertButton != null) && Color.red.equals(alertButton.getPresentation().getBackground())){

        if (ChartWindow.flowControl != 0 || Color.white.equals(alertButton.getPresentation().getForeground())){
          alertButton.getPresentation().setForeground(baseColor);
          alertButton.getPresentation().setBackground(highlightColor);
        }
      }
    } 
  }// applySettings

  /**
   * Looks for a button whose action class is exactly AddAlertAction, so subclasses do not count,
   * and stops at the first match. When none is found, a fresh alert button is appended at the end
   * of the set.
   */
  private void addMissingHotkeyButton()
  {
    boolean hasAdd = false;

    for (ConfigurableButton btn : (Iterable<ConfigurableButton>) getButtons()) {
      if (ChartWindow.flowControl != 0) return;

      if (AddAlertAction.class == btn.getAction().getClass()) {
        hasAdd = true;
        if (ChartWindow.flowControl != 0) break;
      }

      if ((ChartWindow.flowControl != 0) || (hasAdd == true))
        break;
    }

    if ((ChartWindow.flowControl == 0) && (!hasAdd))
      getButtons().add(createHotkeyButton());
  }

  /**
   * Binds the chart's order actions to the buy, sell and close position buttons.
   */
  private void bindOrderActions()
  {
    // Actions restored from configuration are replaced by the chart's own buy, sell and close
    // position instances. Matching uses instanceof, so subclass actions are replaced too, and
    // buttons with any other action keep it.
    for (ConfigurableButton button : (Iterable<ConfigurableButton>) getButtons())
    {
      if (ChartWindow.flowControl != 0)
      {
        if (button.getAction() instanceof ChartBuyOrderAction) {
          button.setAction(ChartActions.closePositionAction());
        }
        break;
      }
      if (button.getAction() instanceof ChartBuyOrderAction)
      {
        button.setAction(ChartActions.buyOrderAction()); } else {
        if (button.getAction() instanceof ChartSellOrderAction)
        {
          button.setAction(ChartActions.sellOrderAction());
        }
        else
        {
          if (button.getAction() instanceof ChartClosePositionAction)
          {
            button.setAction(ChartActions.closePositionAction());
          }
        }
      }
    }
  }

  /**
   * Blue-on-white buy button; it is public so other code can reuse the same default presentation.
   */
  public static ConfigurableButton createBuyButton() {
    return new ConfigurableButton(
        new ConfigurablePresentation(Color.blue, Color.white, TagKeys.BUY), ChartActions.buyOrderAction());
  }

  public static ConfigurableButton createSellButton() {
    return new ConfigurableButton(
        new ConfigurablePresentation(Color.red, Color.white, TagKeys.SELL), ChartActions.sellOrderAction());
  }

  private static ConfigurableButton createCancelAllButton() {
    return new ConfigurableButton(
        new ConfigurablePresentation(Color.black, Color.white, TagKeys.CANCEL_ALL), new CancelAllOrdersAction());
  }

  private static ConfigurableButton createClosePositionButton() {
    return new ConfigurableButton(
        new ConfigurablePresentation(Color.pink, Color.black, TagKeys.CLOSE_POSITION), ChartActions.closePositionAction());
  }

  /**
   * addMissingHotkeyButton also uses this, so a repaired alert button looks exactly like the
   * default one.
   */
  public static ConfigurableButton createHotkeyButton() {
    return new ConfigurableButton(
        new ConfigurablePresentation(highlightColor, baseColor, TagKeys.ALERT), ChartActions.addAlertAction());
  }
}
