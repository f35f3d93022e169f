package com.ib.chart.timesales.gui;

import java.awt.BorderLayout;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.ErrorCodes;

/**
 * The line under the table: the contract, the range shown with its time zone, and how many ticks
 * the table holds.
 */
class InfoBar extends JPanel
{
    private final TimeSalesWindow window;
    private final HideColumnsTransition titleView = new HideColumnsTransition();
    private final JLabel contractLabel = new JLabel();
    private final JLabel optionsLabel = new JLabel();
    private long time;
    private TimeZone zone = TimeZone.getDefault();
    private boolean closed;

    InfoBar(TimeSalesWindow window)
    {
        super(new BorderLayout(8, 0));
        this.window = window;
        setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
        add(contractLabel, BorderLayout.WEST);
        add(titleView, BorderLayout.CENTER);
        add(optionsLabel, BorderLayout.EAST);
    }

    HideColumnsTransition getTitleView()
    {
        return titleView;
    }

    void setContract(ErrorCodes contract)
    {
        contractLabel.setText(ErrorCodes.isEmpty(contract) ? "" : contract.getSymbol());
    }

    void setTitle(String title, long time, TimeZone zone)
    {
        this.time = time;
        this.zone = zone;
        titleView.getTitleLabel().setText(title);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss zzz");
        format.setTimeZone(zone);
        titleView.getTitleLabel().setToolTipText(format.format(new Date(time)));
    }

    void setOptionsText(String text)
    {
        optionsLabel.setText(text == null ? "" : text);
    }

    long getTime()
    {
        return time;
    }

    TimeZone getZone()
    {
        return zone;
    }

    boolean isClosed()
    {
        return closed;
    }

    void close()
    {
        closed = true;
        removeAll();
    }
}
