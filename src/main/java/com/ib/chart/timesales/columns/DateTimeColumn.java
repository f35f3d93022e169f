/*
 * Renders the date or time cell of a time-and-sales row and, for the time variant only, owns a
 * header renderer whose toggle state follows the row order. The factory methods pick a column
 * description, and the constructor derives both the format pattern and the header renderer from
 * it. paintBackground lets the superclass colour the cell, then writes a market row's own time
 * text in bold, or formats the tick's time through one reused Date and one DateFormat. Because
 * both objects are shared, cells must be rendered one at a time, and setTimeZone changes the
 * format for every later cell.
 */
package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.Tick2;
import com.ib.chart.timesales.TimeSalesMarketRow;

import java.awt.Component;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jclient.ErrorCodes;

import jhmds.settings.ColumnDescription;
import jhmds.settings.ColumnDescriptions;

import jmarketrules.MarketRules;

import jtable.basic.TableCellModel;

import trader.common.Colors;

@SuppressWarnings("serial")
public class DateTimeColumn extends ColoredColumn{
    /**
     * Used for every description except TIME, so DATE and DATE_TIME both show only year, month and
     * day digits, with no clock part.
     */
    private static final String DATE_PATTERN = "yyyyMMdd";
    private static final String TIME_PATTERN = "HH:mm:ss";
    private final ColumnDescription m_description;
    private final DateFormat m_dateFormat;
    /**
     * paintBackground sets this Date's time before formatDate reads it, so those two steps must
     * stay in that order.
     */
    private final Date m_date = new Date();
    /**
     * Only the TIME column has a header renderer; every other description leaves this null.
     */
    private final ToggleIconRenderer m_timeHeaderRenderer;

    public static DateTimeColumn createDateColumn() {
        return new DateTimeColumn(ColumnDescriptions.DATE);
    }

    public static DateTimeColumn createDateTime() {
        return new DateTimeColumn(ColumnDescriptions.DATE_TIME);
    }

    public static DateTimeColumn createTime() {
        return createTimeColumn();
    }

    public static DateTimeColumn createTimeColumn() {
       return new DateTimeColumn(ColumnDescriptions.TIME);
    }

    private boolean m_ascending = true;

    /** Whether the rows run oldest first; the time header's icon shows it. */
    public boolean isAscending() {
        return m_ascending;
    }

    public void reverse() {
        // The order flag and the header icon flip together, so the icon keeps showing the current
        // order.
        m_ascending = !m_ascending;
        if (m_timeHeaderRenderer != null)
            m_timeHeaderRenderer.toggle();
    }

    /** Top to bottom shows the newest rows first, so the column is then descending. */
    public void setTopToBottom(boolean topToBottom) {
        // reverse runs only when the flag equals the argument. For example, topToBottom true while
        // ascending becomes descending, and a column already descending is left alone.
        if (m_ascending == topToBottom)
            reverse();
    }

    private DateTimeColumn(ColumnDescription description) {
        m_description = description;
        // Descriptions are compared by identity, so only the TIME constant gets the header
        // renderer and the clock pattern.
        m_timeHeaderRenderer = description == ColumnDescriptions.TIME ? new ToggleIconRenderer() : null;
        m_dateFormat = new SimpleDateFormat(description == ColumnDescriptions.TIME ? TIME_PATTERN : DATE_PATTERN);
    }

    @Override
    public int getPreferredWidth() {
        return m_description.getWidth();
    }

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

        // Market rows carry their own time text and colour, so the date format is not used for
        // them.
        if (tick.isMarketRow()) {
            TimeSalesMarketRow sp = (TimeSalesMarketRow)tick;
            l.setText(sp.getTimeText());
            l.setForeground(sp.getTimeColor());
            l.setFont(Colors.boldFont(l.getFont()));
        } else {
            // The tick's time is copied into the shared Date before formatDate reads it.
            m_date.setTime(tick.getTime());
            String text = formatDate(tick);
            l.setText(text);
        }
        l.setHorizontalAlignment(SwingConstants.CENTER);
    }

    private String formatDate(Tick2 tick) {
        // Ticks without a time get an empty cell, and the shared Date is not formatted.
        if(tick.hasNoTime()) {
            return "";
        }else {
            return m_dateFormat.format(m_date);
        }
    }

    @Override
    public int getDefaultWidth() {
        // Fixed widths: 53 for the time-only column and 57 for the date-based ones.
        return m_description == ColumnDescriptions.TIME ? 53 : 57;
    }

    public void setContext(ErrorCodes ec, MarketRules mr) {
    }

    public void setTimeZone(TimeZone zone) {
        // Every cell formatted after this call uses the new zone, because the column has a single
        // format.
        m_dateFormat.setTimeZone(zone);
    }

    public ColumnDescription getDescription() {
        return m_description;
    }

    @Override
    public TableCellRenderer getHeaderRenderer() {
        return m_timeHeaderRenderer;
    }

    /** Toggles the time header renderer, if this column has one. */
    public void refreshHeader() {
        if(m_timeHeaderRenderer != null) {
            m_timeHeaderRenderer.toggle();
        }
    }

    public boolean isHeaderVisible() {
        // Reports the header renderer's alternate state; only the TIME column has a renderer to
        // ask.
        return m_timeHeaderRenderer.isAlternate();
    }

    /**
     * Toggles the time header renderer when its alternate state differs from the given one.
     */
    public void setHeaderVisible(boolean b) {
        // This is a no-op for columns without a header renderer, and it toggles only when the
        // state differs from the argument.
        if(m_timeHeaderRenderer != null) {
            if(m_timeHeaderRenderer.isAlternate() != b) {
                m_timeHeaderRenderer.toggle();
            }
        }
    }
}
