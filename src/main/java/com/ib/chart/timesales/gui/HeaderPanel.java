package com.ib.chart.timesales.gui;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.ErrorCodes;

import jhmds.settings.ArColumnFilter;
import jhmds.settings.TimeSalesConfig;

/**
 * The header of the window: the contract shown and its description, with the column filter of
 * the window's settings.
 */
class HeaderPanel extends JPanel
{
    private final TimeSalesWindow window;
    private final TimeSalesConfig config;
    private final JLabel symbolLabel = new JLabel();
    private final JLabel descriptionLabel = new JLabel();
    private ArColumnFilter savedFilter;

    HeaderPanel(TimeSalesWindow window, TimeSalesConfig config)
    {
        super(new FlowLayout(FlowLayout.LEFT, 6, 2));
        this.window = window;
        this.config = config;
        symbolLabel.setFont(symbolLabel.getFont().deriveFont(java.awt.Font.BOLD));
        add(symbolLabel);
        add(descriptionLabel);
    }

    ArColumnFilter getColumnFilter()
    {
        return config.getColumnConfig();
    }

    void refresh()
    {
        ErrorCodes contract = window.getInstrument();
        boolean empty = ErrorCodes.isEmpty(contract);
        symbolLabel.setText(empty ? "" : contract.getSymbol());
        descriptionLabel.setText(empty ? "" : contract.getDisplayName());
        revalidate();
        repaint();
    }

    /** Keeps the column filter the header shows. */
    void saveSettings()
    {
        savedFilter = config.getColumnConfig().copy();
    }

    ArColumnFilter getSavedFilter()
    {
        return savedFilter;
    }
}
