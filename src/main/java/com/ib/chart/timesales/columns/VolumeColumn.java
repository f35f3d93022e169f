/*
 * Shows a tick's traded size, comparing the current volume with the previous one to choose between
 * the size, an empty placeholder and '?'. Market rows instead show their own volume in the row's
 * font through setLabelText, or an empty text when the size is invalid. Sizes are formatted with
 * the contract's SizeFormatter where it applies and with VolumeFormatType.MK_TYPE otherwise, while
 * tooltips use plain decimal digits.
 */
package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.Tick2;
import com.ib.chart.timesales.TimeSalesMarketRow;

import feature.market.SizeFormatter;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jclient.ErrorCodes;
import jclient.VolumeFormatType;

import jhmds.settings.ColumnDescription;
import jhmds.settings.ColumnDescriptions;

import jtable.basic.TableCellModel;

import veldaren.TimeSalesLabel;

import qmor.tickdot.TickDotData;

public class VolumeColumn extends MarketTickColumn {

    @Override
    public void paintBackground(TableCellModel model, Tick2 tick, Component cellRenderer, boolean isSelected, boolean isFocused) {
        boolean bypassFlag = ColoredColumn.bypassFlag;
        if (!bypassFlag) {
            super.paintBackground(model, tick, cellRenderer, isSelected, isFocused);
            if (tick.isMarketRow()) {
                // Market rows skip the repeat comparison and write only the current size, aligned
                // by the column's alignment field.
                int bid = tick.getVolume();
                cellRenderer.setFont(((TimeSalesMarketRow) tick).deriveFont(cellRenderer.getFont()));
                String vol = isValidSize(bid) ? formatVolumeText(bid) : "";
                setLabelText(cellRenderer, vol);
                return;
            }
        }
        showVolume(cellRenderer, tick.getVolume(), tick.getLastVolume());
    }

    /**
     * Выводит основной объём, а если он недействителен — запасной.
     * @param cellRenderer Компонент для рендеринга.
     * @param bid Основной объём.
     * @param ask Запасной объём.
     */
    private void showVolume(Component cellRenderer, int bid, int ask) {
        boolean bypassFlag = ColoredColumn.bypassFlag;

        JLabel label = (JLabel) cellRenderer;

        // Cases: current 100 with last 100 shows the formatted 100 only when repeated values are
        // on, else the empty placeholder; 100 with 200 shows 100; 0 with 200 shows the
        // placeholder; 0 with 0 shows '?'. Text is right-aligned regardless of the alignment
        // field.
        boolean b = isValidSize(bid);

        if (!bypassFlag) {
            if (b) {
                if (isValidSize(ask) && bid == ask) {
                    if (getSettings().showRepeatedValues()) {
                        // A repeated volume goes through formatVolumeText like any other
                        // volume.
                        label.setText(formatVolumeText(ask));
                        label.setHorizontalAlignment(SwingConstants.RIGHT);
                    } else {
                        showEmptyLabel(label);
                    }
                    return;
                }

                label.setText(formatVolumeText(bid));
                label.setHorizontalAlignment(SwingConstants.RIGHT);
                return;
            }

            b = isValidSize(ask);
        }

        if (b) {
            showEmptyLabel(label);

            if (!bypassFlag) {
                return;
            }
        }
        showUnknownLabel(label);
    }

    protected String formatVolumeText(int value) {
        boolean bypassFlag = ColoredColumn.bypassFlag;

        // Without ErrorCodes, MK_TYPE formatting is used. Contracts with custom sizes always use
        // their SizeFormatter, while others use it only while its rules are enabled.
        ErrorCodes ec = getEc();
        String display;
        
        if (!bypassFlag) {
            if (ec == null) {
                display = VolumeFormatType.MK_TYPE.getDisplayData(value);
                return display;
            }

            if (!ec.getContractType().hasCustomSize()) {
                SizeFormatter currency = ec.getSizeFormatter();

                display = !currency.getRules().isEnabled() ? VolumeFormatType.MK_TYPE.getDisplayData(value) : ec.getSizeFormatter().format(value);
            } else {
                display = ec.getSizeFormatter().format(value);
            }
        } else {
            display = ec.getSizeFormatter().format(value);
        }

        return display;
    }

    public void colorTickDot(TimeSalesLabel tickDot, TickDotData data) {
        // ignored
    }

    private static boolean isValidSize(int size) {
        boolean bypassFlag = ColoredColumn.bypassFlag;
        // With bypassFlag unset, a size is valid when it is positive and not Integer.MAX_VALUE.
        int validSize = size;

        if (!bypassFlag) {
            if (validSize <= 0) {
                return false;
            }
        }

        return !bypassFlag ? validSize != Integer.MAX_VALUE : (validSize & 1) != 0;
    }

    @Override
    public String getTooltip(TableCellModel model, Tick2 tick, MouseEvent event) {
        // Tooltip text comes from formatVolumePair applied to the current and the last volume.
        return formatVolumePair(tick.getVolume(), tick.getLastVolume());
    }

    private String formatVolumePair(int bid, int ask) {
        boolean bypassFlag = ColoredColumn.bypassFlag;
        
        // Uses Integer.toString rather than formatVolumeText. Equal valid sizes, or an invalid
        // current size with a valid last one, give the tag-wrapped last size. A valid current size
        // that differs gives its plain digits, and two invalid sizes give null.
        String text = null;
        
        boolean b = isValidSize(bid);
        
        if (!bypassFlag) {
            if (b) {
                if (isValidSize(ask) && bid == ask) {
                    return getTag().format(new String[] { 
                            Integer.toString(ask) });
                }
                
                return Integer.toString(bid);
            }
            
            b = isValidSize(ask);
        }
        
        if (b) {
            text = getTag().format(new String[] { Integer.toString(ask) });
        }
        
        return text;
    }

    public ColumnDescription getColumnDescription() {
        return ColumnDescriptions.VOLUME;
    }
}
