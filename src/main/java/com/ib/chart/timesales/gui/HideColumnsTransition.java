package com.ib.chart.timesales.gui;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The title line of the info bar: the shown range in words.
 */
class HideColumnsTransition extends JPanel
{
    private final JLabel titleLabel = new JLabel(" ");

    HideColumnsTransition()
    {
        super(new BorderLayout());
        setOpaque(false);
        add(titleLabel, BorderLayout.CENTER);
    }

    HideColumnsTransition getTitleBar()
    {
        return this;
    }

    JLabel getTitleLabel()
    {
        return titleLabel;
    }
}
