/*
 * Shows a tick's exchange name in a table cell after the superclass paints the background. A
 * missing exchange becomes an empty string. The column has no context, time-zone or description
 * handling of its own: those methods do nothing or return null.
 */
package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.Tick2;

import java.awt.Component;
import java.util.TimeZone;

import javax.swing.JLabel;

import jclient.ErrorCodes;

import jhmds.settings.ColumnDescription;

import jmarketrules.MarketRules;

import jtable.basic.TableCellModel;

@SuppressWarnings("serial")
public class ExchangeColumn extends ColoredColumn {
    @Override
    public void renderCellObject(TableCellModel model, Object obj, Component component, boolean isSelected,
            boolean bFocus) {
        paintBackground(model, (Tick2)obj, component, isSelected, bFocus);
    }

    @Override
    public void paintBackground(TableCellModel model, Tick2 tick, Component component, boolean isSelected,
            boolean bFocus) {
        super.paintBackground(model, tick, component, isSelected, bFocus);

        JLabel l = (JLabel)component;
        String exchange = tick.getExchange();
        // A null exchange is turned into an empty string, so the label is never given null text.
        exchange = exchange == null ? "" : exchange;
        l.setText(exchange);
    }

    public void setContext(ErrorCodes ec, MarketRules mr) {
    }

    public void setTimeZone(TimeZone zone) {
    }

    public ColumnDescription getDescription() {
        return null;
    }
}
