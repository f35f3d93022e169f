package jclient;

import java.awt.Font;
import java.util.TimeZone;

import javax.swing.JFrame;

import solleza.ChartController;

import pelbetec.selection.SelectionSource;

import trader.common.factory.WindowFactory;
import trader.tab.TabState;

/**
 * Opens and keeps the time and sales windows of one kind.
 */
public interface TimeSalesProvider {

    void openWindow(ErrorCodes errorCodes, SelectionSource selectionSource);

    void closeWindows();

    void setAlwaysOnTop(boolean bl);

    void setLinked(boolean bl);

    String getName();

    void refreshAll();

    void saveState();

    void setVisible(boolean bl);

    void setFont(Font font);

    WindowFactory getFactory();

    TabState createTab(GridCellPanel gridCellPanel);

    boolean hasOpenWindows();

    JFrame createFrame(ChartController chartController, String string, Object object, SelectionSource selectionSource, ErrorCodes errorCodes, TimeZone timeZone, long l2, long l3, long l4);
}
