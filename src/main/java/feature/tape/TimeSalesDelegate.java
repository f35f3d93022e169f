/*
 * Chooses between two time-and-sales providers each time a method is called: a DefaultTimeSales
 * made from the session, and a TimeSalesWindow. Every provider method except getName is forwarded
 * to whichever provider getDelegate picks at that moment, so the choice can change while the
 * application runs. getName always asks the primary provider. Both providers are built in the
 * constructor and kept for the delegate's whole life.
 */
package feature.tape;

import com.ib.chart.timesales.DefaultTimeSales;

import java.awt.Font;
import java.util.TimeZone;

import javax.swing.JFrame;

import solleza.ChartController;

import jclient.ErrorCodes;
import jclient.GridCellPanel;
import jclient.Session;
import jclient.TimeSalesProvider;

import jfix.InstrumentInfo;

import pelbetec.selection.SelectionSource;

import trader.common.factory.WindowFactory;
import trader.tab.TabState;

public class TimeSalesDelegate
implements TimeSalesProvider {
    private DefaultTimeSales primaryDelegate;
    private TimeSalesWindow alternateDelegate;

    @Override
    public void openWindow(ErrorCodes errorCodes, SelectionSource selectionSource) {
        this.getDelegate().openWindow(errorCodes, selectionSource);
    }

    @Override
    public void closeWindows() {
        this.getDelegate().closeWindows();
    }

    @Override
    public void setAlwaysOnTop(boolean bl) {
        this.getDelegate().setAlwaysOnTop(bl);
    }

    @Override
    public void setLinked(boolean bl) {
        this.getDelegate().setLinked(bl);
    }

    @Override
    public String getName() {
        return this.primaryDelegate.getName();
    }

    @Override
    public void refreshAll() {
        this.getDelegate().refreshAll();
    }

    @Override
    public void saveState() {
        this.getDelegate().saveState();
    }

    @Override
    public void setVisible(boolean bl) {
        this.getDelegate().setVisible(bl);
    }

    @Override
    public void setFont(Font font) {
        this.getDelegate().setFont(font);
    }

    @Override
    public WindowFactory getFactory() {
        return this.getDelegate().getFactory();
    }

    @Override
    public TabState createTab(GridCellPanel gridCellPanel) {
        return this.getDelegate().createTab(gridCellPanel);
    }

    @Override
    public boolean hasOpenWindows() {
        return this.getDelegate().hasOpenWindows();
    }

    public TimeSalesDelegate(Session session) {
        this.primaryDelegate = new DefaultTimeSales(session);
        this.alternateDelegate = new TimeSalesWindow();
    }

    /**
     * The alternate is used only when a session is running, that session has instrument info, and
     * that info says useAlternateTape. When no session is running, or when guard is zero and the
     * info is null, the primary is used.
     */
    private TimeSalesProvider getDelegate() {
        if (Session.isRunning()) {
            InstrumentInfo instrumentInfo = Session.getInstance().getInstrumentInfo();
            if (TapeEvent.Type.guard == 0) {
                if (instrumentInfo == null) {
                    return this.primaryDelegate;
                }
                instrumentInfo = Session.getInstance().getInstrumentInfo();
            }
            if (instrumentInfo.useAlternateTape()) {
                return this.alternateDelegate;
            }
        }
        return this.primaryDelegate;
    }

    @Override
    public JFrame createFrame(ChartController chartController, String string, Object object, SelectionSource selectionSource, ErrorCodes errorCodes, TimeZone timeZone, long start, long end, long cursor) {
        return this.getDelegate().createFrame(chartController, string, object, selectionSource, errorCodes, timeZone, start, end, cursor);
    }
}
