package com.ib.chart.timesales.gui;

import java.awt.BorderLayout;

import javax.swing.JLabel;

import veldaren.ThemedPanel;

/**
 * The status line of the window: its messages, warnings and errors.
 */
class ResearchReportPanel extends ThemedPanel
{
    private final TimeSalesWindow window;
    private final Object owner;
    private final JLabel label = new JLabel(" ");

    ResearchReportPanel(TimeSalesWindow window, Object owner)
    {
        super(new BorderLayout());
        this.window = window;
        this.owner = owner;
        add(label, BorderLayout.CENTER);
    }

    void showStatus(String text, java.awt.Color color)
    {
        label.setText(text == null || text.length() == 0 ? " " : text);
        label.setForeground(color == null ? getForeground() : color);
    }

    String getStatus()
    {
        return label.getText().trim();
    }
}
