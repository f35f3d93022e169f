package com.ib.chart.timesales.gui;

import trader.common.WindowKind;

/**
 * The hotkeys of a part of the window (its quote panel), listed under the window kind.
 */
class HotkeyCategory
{
    private final TimeSalesWindow window;
    private final String name;
    private final WindowKind kind;

    HotkeyCategory(TimeSalesWindow window, String name, WindowKind kind)
    {
        this.window = window;
        this.name = name;
        this.kind = kind;
    }

    WindowKind getKind()
    {
        return kind;
    }

    String getName()
    {
        return name == null ? String.valueOf(kind) : name;
    }

    public String toString()
    {
        return getName();
    }
}
