package com.ib.chart.timesales.gui;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Builds the header, its menu and the navigation toolbar of a window, and shows or hides them.
 */
class HeaderManager implements ActionListener
{
    private final TimeSalesWindow window;
    private HeaderPanel header;
    private JPanel toolbar;
    private final JButton prev = new JButton("<");
    private final JButton now = new JButton("Now");
    private final JButton next = new JButton(">");
    private boolean hidden;

    HeaderManager(TimeSalesWindow window)
    {
        this.window = window;
    }

    HeaderPanel createHeaderPanel()
    {
        header = new HeaderPanel(window, window.getConfig());
        return header;
    }

    HeaderPopupMenu createPopupMenu(HeaderPanel panel)
    {
        return new HeaderPopupMenu(window, window.getConfig());
    }

    /** Back a span, to now, forward a span. */
    JComponent getToolbar()
    {
        if (toolbar == null)
        {
            toolbar = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 0));
            prev.setToolTipText("Previous");
            now.setToolTipText("Live");
            next.setToolTipText("Next");
            JButton[] buttons = { prev, now, next };
            for (int i = 0; i < buttons.length; i++)
            {
                buttons[i].addActionListener(this);
                toolbar.add(buttons[i]);
            }
        }
        return toolbar;
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == prev)
            window.onPrevBar();
        else if (e.getSource() == now)
            window.onNow();
        else if (e.getSource() == next)
            window.onNextBar();
    }

    void refresh()
    {
        if (header != null)
            header.setVisible(!hidden && window.getConfig().isHeaderVisible());
        if (toolbar != null)
            toolbar.setVisible(!hidden);
    }

    /** The settings the header shows: the columns of the filter that are on. */
    List getSettings(HeaderPanel panel)
    {
        List list = new ArrayList();
        for (jhmds.settings.ColumnFilter f : panel.getColumnFilter())
        {
            if (f.isActive())
                list.add(f);
        }
        return list;
    }

    void setHidden(boolean hidden)
    {
        this.hidden = hidden;
        refresh();
    }

    boolean isHidden()
    {
        return hidden;
    }
}
