/*
 * Settings frame for one chart's settings, parented to the client's main frame. The settings
 * panel's controls are hidden and its main panel has no border. Added content goes into the
 * content pane under the "Center" constraint.
 */
package com.ib.chart;

import com.ib.chart.settings.gui.SettingsFrame;

import javax.swing.JComponent;
import javax.swing.JRootPane;

import belvalio.chart.TwsChartSettings;

class ChartSettingsWindow extends SettingsFrame {

    public ChartSettingsWindow(TwsChartSettings chartSettings) {
        super(ChartWindowWizard.accessClientContext().getMainFrame(), chartSettings, null, new ChartSettingsHandler());
        getSettingsPanel().hideControls();
        getSettingsPanel().getMainPanel().setBorder(null);
    }

    @Override
    public JRootPane getRootPane() {
        return rootPane;
    }

    @Override
    public void addContent(JComponent content) {
        getContentPane().add(content, "Center");
    }
}
