package com.ib.chart.timesales.gui;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import jhmds.settings.TimeSalesConfig;

/**
 * The chart over the table: the bars of the shown range, high-low with their open and close, and
 * a line at the cursor's time.
 */
class ChartPanel extends JPanel
{
    /** The drawing area of the chart. */
    class ChartView extends JPanel
    {
        ChartView()
        {
            setPreferredSize(new Dimension(400, 150));
            setMinimumSize(new Dimension(100, 60));
            setBackground(Color.BLACK);
        }

        void setBackgroundColor(Color color)
        {
            setBackground(color);
            repaint();
        }

        protected void paintComponent(Graphics g)
        {
            super.paintComponent(g);
            paintBars((Graphics2D)g, getWidth(), getHeight());
        }
    }

    private final TimeSalesWindow window;
    private final TimeSalesConfig config;
    private final ChartView view = new ChartView();
    private List bars = new ArrayList();
    private long cursor;
    private boolean expanded = true;
    private int storedHeight;

    ChartPanel(TimeSalesWindow window, TimeSalesConfig config)
    {
        super(new BorderLayout());
        this.window = window;
        this.config = config;
        add(view, BorderLayout.CENTER);
        setMinimumSize(new Dimension(100, 60));
    }

    ChartView getChartView()
    {
        return view;
    }

    boolean isExpanded()
    {
        return expanded;
    }

    void setExpanded(boolean expanded)
    {
        this.expanded = expanded;
    }

    /** Keeps the chart's height for the next layout. */
    void storeSettings()
    {
        storedHeight = getHeight();
    }

    int getStoredHeight()
    {
        return storedHeight;
    }

    void setBars(List bars)
    {
        this.bars = bars == null ? new ArrayList() : new ArrayList(bars);
        view.repaint();
    }

    List getBars()
    {
        return bars;
    }

    void setCursor(long time)
    {
        cursor = time;
        view.repaint();
    }

    private void paintBars(Graphics2D g, int width, int height)
    {
        if (bars.isEmpty() || width <= 0 || height <= 0)
            return;
        double high = -Double.MAX_VALUE;
        double low = Double.MAX_VALUE;
        for (int i = 0; i < bars.size(); i++)
        {
            double[] bar = (double[])bars.get(i);
            high = Math.max(high, bar[2]);
            low = Math.min(low, bar[3]);
        }
        if (high <= low)
        {
            high += 0.5;
            low -= 0.5;
        }
        boolean inverted = config.isChartInverted();
        int n = bars.size();
        int step = Math.max(3, width / Math.max(1, n + 1));
        g.setStroke(new BasicStroke(1f));
        long first = (long)((double[])bars.get(0))[0];
        long last = (long)((double[])bars.get(n - 1))[0];
        for (int i = 0; i < n; i++)
        {
            double[] bar = (double[])bars.get(i);
            int x = width - (n - i) * step;
            int yHigh = y(bar[2], high, low, height, inverted);
            int yLow = y(bar[3], high, low, height, inverted);
            int yOpen = y(bar[1], high, low, height, inverted);
            int yClose = y(bar[4], high, low, height, inverted);
            g.setColor(bar[4] >= bar[1] ? Color.GREEN : Color.RED);
            g.drawLine(x, yHigh, x, yLow);
            g.drawLine(x - step / 3, yOpen, x, yOpen);
            g.drawLine(x, yClose, x + step / 3, yClose);
        }
        if (cursor >= first && cursor <= last && last > first)
        {
            int x = width - n * step + (int)((cursor - first) * (long)(n - 1) * step / (last - first));
            g.setColor(Color.LIGHT_GRAY);
            g.drawLine(x, 0, x, height);
        }
    }

    private static int y(double price, double high, double low, int height, boolean inverted)
    {
        double share = (high - price) / (high - low);
        if (inverted)
            share = 1 - share;
        return 4 + (int)(share * (height - 8));
    }
}
