/*
 * Copies the uptick, downtick, unchanged and background colors from the panel's current
 * time-and-sales settings onto each configurable column it visits.
 */
package feature.tape.ui;

import com.ib.chart.timesales.columns.ColumnVisitor;

import jhmds.settings.IConfigurableColumn;
import jhmds.settings.TimeSalesColors;

class ColumnColorizer implements ColumnVisitor {

    ColumnColorizer(TapeTimeSalesPanel tapetimesalespanel) {
        table = tapetimesalespanel;
    }

    public void configure(IConfigurableColumn iconfigurablecolumn) {
        // The settings are read again on every call, so each column gets the colors in effect at
        // that moment.
        TimeSalesColors timesalescolors = TapeTimeSalesPanel.getContext(table).getSettings().getTimeSalesColors();
        iconfigurablecolumn.setUptickColor(timesalescolors.getUptickColor());
        iconfigurablecolumn.setDowntickColor(timesalescolors.getDowntickColor());
        iconfigurablecolumn.setUnchangedColor(timesalescolors.getUnchangedColor());
        iconfigurablecolumn.setBackground(timesalescolors.getBackground());
    }

    final TapeTimeSalesPanel table;
}
