/*
 * Static checks that weed out chart settings with no primary entry; the private constructor
 * throws, so the class cannot be instantiated. validateContent leaves verified content untouched.
 * For unverified content it runs isValidChart on each chart with logging on and removes the charts
 * that fail.
 */
package com.ib.chart;

import java.util.Iterator;

import belvalio.ChartWindowContent;
import belvalio.chart.TwsChartSettings;

import obtator.jutils.ErrorLog;

public class ChartSettingsChecks {

    private ChartSettingsChecks() {
        throw new AssertionError();
    }

    /**
     * Returns true only if at least one chart was removed, not whether the content is now valid.
     */
    public static boolean validateContent(ChartWindowContent content) {
        int state = ChartWindow.state;
        boolean removed = false;
        // A null content is reported as nothing removed.
        if (state == 0 && content == null) {
            return removed;
        }
        boolean r = content.isVerified();
        if (state != 0) {
            return r;
        }
        if (!r) {
            // drop invalid charts, reporting whether any were removed
            Iterator it = content.getChartSet().getCharts().iterator();
            while (it.hasNext()) {
                r = isValidChart((TwsChartSettings) it.next(), true);
                if (r) {
                    continue;
                }
                // Removing through the iterator keeps the traversal valid; for example, charts [A,
                // B without a primary, C] become [A, C] and the method returns true.
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    public static boolean isValidChart(TwsChartSettings chart, boolean log) {
        int state = ChartWindow.state;
        if (state == 0 && chart == null) {
            if (log) {
                ErrorLog.warning("Invalid chart (null)");
            }
            return false;
        }
        // A non-null chart fails only when getPrimary returns null; nothing else about it is
        // checked.
        if (chart.getPrimary() == null) {
            if (state != 0) {
                return log;
            }
            if (log) {
                ErrorLog.warning("Invalid chart (no primary): " + chart);
            }
            return false;
        }
        return true;
    }
}
