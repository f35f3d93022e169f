/*
 * Market column whose cells render through paintBackground. Trade rows show their price, passed
 * through the market rule when it is active, with the row's font and stale coloring. Quote rows
 * are colored by up or down and shown as a bid/ask pair. setContext stores one rule picked from
 * the supplied MarketRules, which price adjustment and formatting then share. setCellColors colors
 * tick-dot labels by similar rules, and tooltips show the tick's two price fields without the rule
 * applied.
 */
package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.Tick2;
import com.ib.chart.timesales.TimeSalesMarketRow;

import java.awt.Component;
import java.awt.event.MouseEvent;

import jclient.ErrorCodes;

import jcolumn.PriceTextRenderer;

import jhmds.settings.ColumnDescription;
import jhmds.settings.ColumnDescriptions;

import jmarketrules.MarketRules;

import jtable.basic.TableCellModel;

import jutils.Logger;

import veldaren.TimeSalesLabel;

import qmor.tickdot.TickDotData;

public class VwapColumn extends MarketTickColumn
{
    /**
     * Stays null until setContext gets non-null rules; each use checks for null or passes it to
     * the base formatter as is.
     */
    private transient MarketRules marketRules;

    @Override
    protected boolean showsMidpoint()
    {
        return true;
    }

    @Override
    public void paintBackground(TableCellModel settings, Tick2 tick,
                                Component component, boolean isSelected, boolean hasFocus)
    {
        // The digit count is set to -1 before each paint, and updateDigits replaces it only for a
        // valid trade price.
        if (component instanceof PriceTextRenderer)
            ((PriceTextRenderer) component).digitCount(-1);

        if (tick.isTrade())
        {
            // A trade tick must be a TimeSalesMarketRow; any other class whose isTrade is true
            // throws ClassCastException here.
            TimeSalesMarketRow row = (TimeSalesMarketRow) tick;
            double price = row.getPrice();

            // The rule changes the price only while active, but formatting receives the rule
            // either way.
            if (marketRules != null && marketRules.isActive())
                price = marketRules.applyRule(price);

            setLabelText(component, formatPriceWithRule(marketRules, price));

            if (Logger.isValidPrice(price))
            {
                if (component instanceof PriceTextRenderer)
                    updateDigits((PriceTextRenderer) component, price);
            }

            component.setFont(row.deriveFont(component.getFont()));
            applyStyle(component, row);
            // Returning here keeps trade rows out of the quote coloring below.
            return;
        }

        applyColorStateBasic(component, tick.isUp(), tick.isDown());

        // For quote ticks the price and size fields are passed to renderBidAsk as bid and ask, and
        // each goes through the same active rule.
        double bid = tick.getPrice();
        double ask = tick.getSize();
        if (marketRules != null && marketRules.isActive())
        {
            bid = marketRules.applyRule(bid);
            ask = marketRules.applyRule(ask);
        }
        renderBidAsk(component, bid, ask);
    }

    @Override
    protected String formatPrice(double price, boolean trade)
    {
        return super.formatPriceWithRule(marketRules, price);
    }

    public void setCellColors(TimeSalesLabel comp, TickDotData data)
    {
        if (!(data instanceof Tick2))
        {
            return;
        }

        Tick2 tick = (Tick2) data;

        // Order matters: an invalid price clears the foreground before the trade and direction
        // checks.
        if (!Logger.isValidPrice(tick.getPrice()))
        {
            comp.setForeground(null);
        } else if (tick.isTrade())
        {
            applyStyle(comp, (TimeSalesMarketRow) tick);
        } else if (tick.isUp() || tick.isDown())
        {
            applyColorStateBasic(comp, tick.isUp(), tick.isDown());
        } else
        {
            // A tick that is neither up nor down passes isNoChange as the first flag and its
            // negation as the second.
            applyColorStateBasic(comp, tick.isNoChange(), !tick.isNoChange());
        }
    }

    /**
     * Colors the cell text of a trade row; restricted rows keep their current colors.
     */
    private void applyStyle(Component comp, TimeSalesMarketRow row)
    {
        if (row.isRestricted())
        {
            return;
        }
        // Stale rows set the first flag and fresh rows the second; the third flag is always false
        // here.
        applyColorStateNoHalt(comp, row.isStale(), !row.isStale(), false);
    }

    public String getTooltipText(TableCellModel settings, Tick2 tick, MouseEvent evt)
    {
        return super.formatPrices(tick.getPrice(), tick.getSize());
    }

    @Override
    public void setContext(ErrorCodes client, MarketRules rules)
    {
        // Null rules are ignored entirely, so the base context and marketRules keep their earlier
        // values.
        if(rules != null)
        {
            super.setContext(client, rules);
            this.marketRules = rules.getRule(2);
        }
    }

    public ColumnDescription getDescription()
    {
        return ColumnDescriptions.VWAP;
    }

    @Override
    public void renderCellObject(TableCellModel settings, Object value,
                                 Component component, boolean isSelected, boolean hasFocus)
    {
        // Every cell value is assumed to be a Tick2; any other value throws ClassCastException.
        paintBackground(settings, (Tick2) value,
                        component, isSelected, hasFocus);
    }

    @Override
    public String getTooltipForRow(TableCellModel table, Object value, MouseEvent evt)
    {
        return getTooltipText(table, (Tick2) value, evt);
    }

}
