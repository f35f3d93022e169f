package com.ib.chart.timesales.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jhmds.settings.TimeSalesConfig;

/**
 * The menu of the table and its header: the order of the rows, the parts of the window shown, the
 * bid and ask columns, and the settings.
 */
class HeaderPopupMenu extends JPopupMenu implements ActionListener
{
    private final TimeSalesWindow window;
    private final TimeSalesConfig config;
    private final JMenuItem reverse = new JMenuItem("Reverse Order");
    private final JCheckBoxMenuItem chart = new JCheckBoxMenuItem("Show Chart");
    private final JCheckBoxMenuItem quote = new JCheckBoxMenuItem("Show Quote Panel");
    private final JCheckBoxMenuItem header = new JCheckBoxMenuItem("Show Header");
    private final JMenuItem showBidAsk = new JMenuItem("Show Bid/Ask Columns");
    private final JMenuItem hideBidAsk = new JMenuItem("Hide Bid/Ask Columns");
    private final JMenuItem configure = new JMenuItem("Configure...");
    private String themeKey;

    HeaderPopupMenu(TimeSalesWindow window, TimeSalesConfig config)
    {
        this.window = window;
        this.config = config;
        JMenuItem[] items = { reverse, chart, quote, header, showBidAsk, hideBidAsk, configure };
        for (int i = 0; i < items.length; i++)
        {
            if (i == 1 || i == 4 || i == 6)
                addSeparator();
            add(items[i]);
            items[i].addActionListener(this);
        }
    }

    void setThemeKey(String key)
    {
        themeKey = key;
    }

    String getThemeKey()
    {
        return themeKey;
    }

    /** The check marks follow the settings. */
    void refreshItems()
    {
        chart.setSelected(config.isChartVisible());
        quote.setSelected(config.isQuotePanelVisible());
        header.setSelected(config.isHeaderVisible());
    }

    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();
        if (source == reverse)
            window.onReverse();
        else if (source == chart)
        {
            config.setChartVisible(chart.isSelected());
            config.getChangeNotifier().fireChanged();
        }
        else if (source == quote)
        {
            config.setQuotePanelVisible(quote.isSelected());
            config.getChangeNotifier().fireChanged();
        }
        else if (source == header)
            window.setHeaderVisible(header.isSelected());
        else if (source == showBidAsk)
            window.onShowBidAskColumns();
        else if (source == hideBidAsk)
            window.onHideBidAskColumns();
        else if (source == configure)
            window.onConfigure();
    }
}
