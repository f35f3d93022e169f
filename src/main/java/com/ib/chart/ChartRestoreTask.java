/*
 * Restores the saved state of the charts in a chart window, in list order, and then reports the
 * outcome to a RestoreCallback. Each chart is logged before its restoreState call. A
 * ChartSettingsException from any chart stops the loop, logs a warning with the window's chart
 * list and goes to onError instead.
 */
package com.ib.chart;

import com.ib.chart.gui.ChartGui;

import java.util.List;
import java.util.logging.Level;

import belvalio.chart.ChartSettingsException;

import jutils.ChartLog;
import jutils.ChartLogWriter$DebugArea;

class ChartRestoreTask implements Runnable {

    final RestoreCallback restoreCallback;
    final ChartWindow chartWindow;

    ChartRestoreTask(ChartWindow window, RestoreCallback restoreCallback) {
        chartWindow = window;
        this.restoreCallback = restoreCallback;
    }

    public void run() {
        try {
            for (ChartGui chart : (List<ChartGui>) chartWindow.getCharts()) {
                ChartLog.log(ChartLogWriter$DebugArea.CHARTS, Level.INFO, chartWindow, new Object[]{"restore", chart.getName()});
                chart.restoreState();
                if (ChartWindow.state != 0) {
                    return;
                }
            }
            // Reached only when no chart threw, so a single run never calls both onRestored and
            // onError.
            restoreCallback.onRestored();
        } catch (ChartSettingsException e) {
            ChartLog.log(ChartLogWriter$DebugArea.CHARTS, Level.WARNING, this, new Object[]{"failed to restore chart", chartWindow.getCharts()});
            restoreCallback.onError(e);
        }
    }
}
