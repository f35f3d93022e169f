package com.ib.chart.timesales;

import jclient.ErrorCodes;

import jtable.basic.ColumnStore;

/**
 * The one row under (or over) a live time and sales table: the contract's current market, its
 * bid and ask, kept up to date from the contract's quote.
 */
public class OverlayTableModel extends TimeSalesTableModel implements java.awt.event.ActionListener
{
    private final javax.swing.Timer timer = new javax.swing.Timer(500, this);
    private final ErrorCodes contract;
    private final TimeSalesMarketRow row;
    private final boolean quotesShown;
    private final TimeNavigator navigator;

    public OverlayTableModel(ColumnStore columns, ErrorCodes contract, boolean quotesShown, TimeNavigator navigator)
    {
        super(columns);
        this.contract = contract;
        this.quotesShown = quotesShown;
        this.navigator = navigator;
        this.row = new TimeSalesMarketRow(contract);
        timer.start();
    }

    /** The market row follows the contract's quote while the overlay is shown. */
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
        refresh();
    }

    @Override
    public void destroy()
    {
        timer.stop();
        super.destroy();
    }

    public ErrorCodes getContract()
    {
        return contract;
    }

    public boolean isQuotesShown()
    {
        return quotesShown;
    }

    public TimeSalesMarketRow getMarketRow()
    {
        return row;
    }

    /** The quote changed: the row takes it. */
    public void refresh()
    {
        row.onQuoteUpdated();
        fireTableRowsUpdated(0, 0);
    }

    @Override
    public int getRowCount()
    {
        return quotesShown ? 1 : 0;
    }

    @Override
    public Object getRowAt(int r, int column)
    {
        return r == 0 && quotesShown ? row : null;
    }

    @Override
    public int getTickCount()
    {
        return 0;
    }
}
