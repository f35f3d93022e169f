/*
 * Shows a tick's midpoint price, falling back to the previous midpoint. The cell and its tick dot
 * are coloured by the tick's position against half a tick, or by its direction. Market rows take
 * their own path: the midpoint is written directly, coloured by whether the row is rising, and
 * drawn in the row's own font. setContext stores the market rule widened by one extra decimal
 * digit.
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

import veldaren.TimeSalesLabel;

import jutils.Logger;

import qmor.tickdot.TickDotData;

public class MidpointColumn extends MarketTickColumn {

    @Override
    protected boolean showsMidpoint() {
        // Digit updates happen only while the blank-repeated-values display setting is on.
        return isBlankWhenNoData();
    }

    @Override
    protected void setLabelText(Component data, String text) {
        super.setLabelText(data, text);
        // After the text is set, the digit count is recomputed from the rule for the value 0.
        updateDigits((PriceTextRenderer) data, 0);
    }

    @Override
    public void paintBackground(TableCellModel model, Tick2 tick, Component data, boolean isSelected, boolean isFocused) {
        boolean bypassFlag = ColoredColumn.bypassFlag;
        
        if (!bypassFlag) {
            super.paintBackground(model, tick, data, isSelected, isFocused);
            
            if (tick.isMarketRow()) {
                TimeSalesMarketRow marketRow = (TimeSalesMarketRow) tick;
                setLabelText(
                        data, formatPrice(tick.getMidpoint(), false));
                applyMidpointStyle(data, marketRow);
                data.setFont(marketRow.deriveFont(data.getFont()));
                return;
            }
        }
        
        // Non-market rows are coloured by comparing against half a tick, then the midpoint is
        // rendered with the last midpoint as its fallback.
        double half = getHalfTick();
        applyColorStateBasic(data, tick.isAbove(half), tick.isBelow(half));
        
        renderPrice(data, tick.getMidpoint(), tick.getLastMidpoint(), false, false);
    }

    public void colorTickDot(TimeSalesLabel tickDot, TickDotData data) {
        boolean bypassFlag = ColoredColumn.bypassFlag;
        
        if (!bypassFlag) {
            if (!(data instanceof Tick2)) {
                return;
            }
        }
        
        Tick2 tick = (Tick2) data;
        
        boolean hasPrice = Logger.isValidPrice(tick.getMidpoint());
        
        if (!bypassFlag) {
            if (!hasPrice) {
                tickDot.setForeground(null);
                return;
            }
            
            hasPrice = tick.isMarketRow();
        }
        
        if (hasPrice) {
            applyMidpointStyle(tickDot, (TimeSalesMarketRow) tick);
            if (!bypassFlag) {
                return;
            }
        }
        
        // Colouring order: a tick above half a tick, or else below it, is coloured from the
        // above/below pair; otherwise the uptick flag chooses up or down. Non-tick data leaves the
        // dot unchanged, and an invalid midpoint clears its foreground.
        double half = getHalfTick();
        boolean halt = tick.isAbove(half);
        
        boolean split = tick.isBelow(half);
        
        boolean useBidAsk = halt;
        
        colored:
        {
            if (!bypassFlag) {
                if (useBidAsk) {
                    applyColorStateBasic(tickDot, halt, split);
                    break colored;
                }
                
                useBidAsk = split;
            }
            
            if (!useBidAsk) {
                boolean over = tick.isUptick();
                
                boolean under = tick.isUptick();
                
                if (!bypassFlag) {
                    under = !under;
                }
                
                applyColorStateBasic(tickDot, over, under);
                
                if (bypassFlag) {
                    applyColorStateBasic(tickDot, halt, split);
                }
            } else {
                applyColorStateBasic(tickDot, halt, split);
            }
        }
        
        if (!bypassFlag) {
            return;
        }
        
        tickDot.setForeground(null);
    }

    private void applyMidpointStyle(Component data, TimeSalesMarketRow marketRow) {
        boolean hasTick = marketRow.isRising();
        // Colours up when the row is rising and down otherwise, never as halted.
        boolean opposite = hasTick;
        if (!ColoredColumn.bypassFlag) {
            opposite = !opposite;
        }
        applyColorStateNoHalt(data, hasTick, opposite, false);
    }

    @Override
    public String getTooltip(TableCellModel model, Tick2 tick, MouseEvent event) {
        // Through formatPriceText, this yields the tag-formatted last midpoint only when the
        // current midpoint is invalid, the last one is valid and repeated values are shown;
        // otherwise it yields null.
        return super.formatPrices(tick.getMidpoint(), tick.getLastMidpoint());
    }

    @Override
    public void setContext(ErrorCodes ec, MarketRules mktRule) {
        // A null rule leaves both the stored ErrorCodes and the stored rule unchanged.
        if (mktRule != null) {
            super.setContext(ec, mktRule.withExtraDigits(1));
        }
    }

    public ColumnDescription getColumnDescription() {
        return ColumnDescriptions.MIDPOINT;
    }

    @Override
    public boolean matchesName(String name) {
        boolean bypassFlag = ColoredColumn.bypassFlag;
        
        // Matches names that contain the lowercase text midpoint, case-sensitively: midpoint_col
        // matches and MidPoint does not. Names failing Logger.isNotEmpty never match.
        boolean cont = Logger.isNotEmpty(name);
        
        if (!bypassFlag) {
            if (!cont) {
                return false;
            }
            
            cont = name.contains("MidPoint".toLowerCase());
        }
        
        return cont;
    }
}
