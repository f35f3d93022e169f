/*
 * Wizard page where the user picks chart settings for the selected contracts. On confirm it either
 * opens a new chart window or adds those contracts to an open window with the same layout. A
 * shared static default configuration, reloaded on each use, seeds the settings panel.
 * setContracts supplies the contract list before confirm runs; confirm validates the panel, builds
 * per-contract graph settings and schedules the open or update on the Swing event thread. A resize
 * listener keeps the page height in step with the scrolling settings panel.
 */
package com.ib.chart;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import feature.wizard.WizardPage;
import feature.wizard.WizardSwitch;

import solleza.settings.ChartStyle;
import solleza.settings.DataSource;
import solleza.settings.TimePeriod;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jhmds.settings.ChartWindowConfig;

import belvalio.chart.ChartSettingsException;
import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jutils.ChartLog;
import jutils.ChartLogWriter$DebugArea;
import jutils.Logger;

import trader.common.Colors;
import trader.common.tag.TagCheckBox;
import trader.common.tag.TagKeys;
import trader.order.confirm.ConfirmablePage;

public class ChartWindowWizard extends WizardPage implements ConfirmablePage{
  

  /**
   * One instance shared by every wizard page. The static block switches off the toolbar, legend,
   * volume and the other extras, and getDefaultSettings calls reload on it before handing it out.
   */
  private static final ChartWindowConfig defaultSettings = new WizardChartWindowConfig();
  private final ChartSettingsWindow settingsPanel;
  private final JCheckBox reuseWindowCheckBox = new TagCheckBox(TagKeys.REUSE_WINDOW);
  private ArrayList selectedContracts;

  static {
    defaultSettings.setClientApplication(ClientApplication.instance());
    defaultSettings.setTimePeriod(TimePeriod.DEFAULT);
    defaultSettings.setDataSource(DataSource.DEFAULT);
    defaultSettings.setShowToolbar(false);
    defaultSettings.setShowStatusBar(false);
    defaultSettings.setShowLegend(false);
    defaultSettings.setShowCrosshair(false);
    defaultSettings.setShowOrders(false);
    defaultSettings.setShowTrades(false);
    defaultSettings.setChartStyle(ChartStyle.DEFAULT);
    defaultSettings.setShowVolume(false);
    defaultSettings.setShowNews(false);
    defaultSettings.setShowAlerts(false);
    defaultSettings.setShowTrendLines(false);
    defaultSettings.setShowGrid(false);
  }

  public Component getComponent() {
    return this;
  }

  public WizardPage getWizardPage() {
    return this;
  }

  private static ChartWindowConfig getDefaultSettings() {
    defaultSettings.reload();
    return defaultSettings;
  }

  public ChartWindowWizard(ErrorCodes errorCodeRegistry) {

    super(TagKeys.CHART_SETTINGS.text());

    // Settings are created from the wizard defaults and then overlaid with the chart window
    // defaults for the given registry.
    TwsChartSettings settings = belvalio.chart.ChartSettingsFactory.create(errorCodeRegistry, getDefaultSettings());
    jhmds.settings.ChartWindows.applyDefaults(errorCodeRegistry, settings);

    settingsPanel = new ChartSettingsWindow(settings);
    final Container conentPane = Colors.wrapContent(settingsPanel.getRootPane().getContentPane());
    final JScrollPane scrollPane = new JScrollPane(conentPane);

    getContentPanel().setLayout(new BoxLayout(getContentPanel(), BoxLayout.PAGE_AXIS));
    getContentPanel().add(Colors.createSpacer());
    getContentPanel().add(scrollPane);
    getContentPanel().add(Colors.createSpacer());
    
    // The reuse checkbox is added to the page only when an open chart already shows the same graph
    // layout.
    final ChartWindow chartWithSameLayout = jhmds.settings.ChartWindows.findWithLayout(settings.getGraphSettings());
  
    if ((ChartWindow.flowControl == 0) && (chartWithSameLayout != null))
    {
      // add re-use window selection
      getContentPanel().add(Colors.wrapInLeftPanel(reuseWindowCheckBox, 10, 0));//10 - indentation
      getContentPanel().add(Colors.createSpacer());
    }

    // add listener to container & settings dialog
    final ScrollPaneResizeListener componentListener = new ScrollPaneResizeListener(this, conentPane, scrollPane);
    conentPane.addComponentListener(componentListener);
    settingsPanel.getRootPane().getContentPane().addComponentListener(componentListener);

  }// ChartWindowWizard

  /**
   * Null means no contracts were selected: the checkbox is disabled and cleared, so confirm will
   * not reuse a window.
   */
  public void setContracts(ArrayList contracts) {
    selectedContracts = contracts;
    reuseWindowCheckBox.setEnabled(selectedContracts != null);
    if ((selectedContracts == null) || (ChartWindow.flowControl != 0))
      reuseWindowCheckBox.setSelected(false);
  }// setContracts

  /**
   * Returns false when the panel rejects the settings, when no contracts are selected, or when a
   * new window cannot be created or opened. It returns true once an open or update task has been
   * scheduled; the dialog is handed to that task rather than handled here.
   */
  public boolean confirm(final JDialog settingsDialog) {

    if (settingsPanel.onOk() || (ChartWindow.flowControl != 0)) {

      // The reusable window is looked up again with the panel's current graph settings, because
      // the user may have changed the layout since the constructor's check.
      final ChartWindow existingWindow = 
        (selectedContracts == null) ? null :
          (!reuseWindowCheckBox.isSelected() || (ChartWindow.flowControl != 0))? null :
          jhmds.settings.ChartWindows.findWithLayout(settingsPanel.getGraphSettings());
      
      if ((existingWindow == null && (ChartWindow.flowControl == 0)))
      {
        if ((selectedContracts != null) || (ChartWindow.flowControl != 0))
        {
          for (Iterator it = selectedContracts.iterator(); it.hasNext() || (ChartWindow.flowControl != 0);)
          {
            ErrorCodes ec = (ErrorCodes)it.next();

            // Each contract gets its own copy of the template graph settings, keyed by contract,
            // so several contracts become separate graphs in one new window.
            TwsGraphSettings graphSettings = settingsPanel.getGraphSettings().forContract(ec);

            // add taken from chart settings
            settingsPanel.getChartSettings().getGraphs().put(graphSettings.getKey(), graphSettings);

            if (ChartWindow.flowControl != 0) {
              break;
            }

          }
        }
        // open new window
        final ChartWindowSetting newWindowSetting = new ChartWindowSetting(getClientContext().getSettings().getChartSettings().getWindowDefaults());
        newWindowSetting.setChartSettings(settingsPanel.getChartSettings());
      
        ChartWindow newWindow = jhmds.settings.ChartWindows.create(newWindowSetting);


        if ((newWindow != null) || (ChartWindow.flowControl != 0))
        {
          try
          {
            // The chart opens synchronously. A settings failure is logged under the window's log
            // id and confirm returns false before any task is scheduled.
            newWindow.getChart().open();
          }
          catch (ChartSettingsException e)
          {
            final String message = "Chart window opening failed";
            ChartLog.log(ChartLogWriter$DebugArea.CHARTS, Level.WARNING, newWindow.getLogId(), new Object[] { message });
            Logger.error(message, e);
            return false;
          }    
          SwingUtilities.invokeLater(new OpenChartTask(this, settingsDialog, newWindow));
        } else {
          return false;
        }

      }
      else if ((selectedContracts != null) || (ChartWindow.flowControl != 0))
      {
        // modify graph settings of existing window
        final TwsChartSettings existingChartSettings = existingWindow.getChart().getSettingsModel().getSettings();
      
        for (Iterator it = selectedContracts.iterator(); it.hasNext() || (ChartWindow.flowControl != 0); ) {
          ErrorCodes contract = (ErrorCodes)it.next();
          TwsGraphSettings graphSettings = existingChartSettings.getGraphSettings().forContract(contract);
          TwsGraphSettings existingGraphSetting = existingChartSettings.getGraphs().get(graphSettings.getKey());

          // A contract whose graph key already exists in the target window is skipped, so
          // re-adding a charted contract does not duplicate it. Each new contract triggers a graph
          // reload and a new dataset row.
          if ( (existingGraphSetting == null) || (ChartWindow.flowControl != 0)) {
            // add taken from existing chart settings
            existingChartSettings.getGraphs().put(graphSettings.getKey(), graphSettings);            
            existingWindow.getChart().reloadGraphs();
            existingWindow.getChart().getDatasets().appendECRow(contract);
          }
          if (ChartWindow.flowControl != 0) {
            break;
          }
        }
        
        SwingUtilities.invokeLater(new UpdateChartTask(this, settingsDialog, existingWindow));

      } else { // no contract selected and not for reusable window                
        return false;
      }//(selectedContracts != null)
    } // (settingsPanel.onOk())  
    else {
      // settings were not accepted
      return false;
    }
    return true;
  }

  public void onNext(WizardSwitch wizardSwitch) {
    proceed(wizardSwitch);
  }

  /**
   * Returns the client application instance.
   * 
   * @return ClientApplication
   */
  private static ClientApplication getClientContext() {
    return ClientApplication.instance();
  }

  static ClientApplication accessClientContext() {
    return getClientContext();
  }

  static ChartWindowConfig accessDefaultSettings() {
    return getDefaultSettings();
  }
  
}// ChartWindowWizard
