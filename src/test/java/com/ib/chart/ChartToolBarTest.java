package com.ib.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static jclient.StandInServer.onEventThread;
import static jclient.StandInServer.waitUntil;

import java.awt.Component;
import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.net.ServerSocket;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.jfree.chart.annotations.XYPointerAnnotation;
import org.jfree.chart.plot.ValueMarker;
import org.junit.jupiter.api.Test;

import belvalio.chart.TwsChartAnnotation$ArrowType;
import jclient.ClientApplication;
import trader.common.tag.Tags;

class ChartToolBarTest {

    @Test
    void theToolBarsArrowAndStopTargetToolsActOnTheNextClickOnTheChart() throws Exception {
        ServerSocket socket = ChartWindowTest.start("demo1", "demo1pass", false);
        ClientApplication app = ClientApplication.getInstance();
        ChartWindow window = null;
        try {
            app.register(jclient.ErrorCodes.class, ChartWindowTest.stock("IBM"));
            window = ChartWindowTest.openFromMenu(app);
            ChartWindow w = window;
            waitUntil(() -> w.getBarCount() == 288, 10000);
            waitUntil(() -> w.getChartPanel().getChartRenderingInfo().getPlotInfo().getSubplotCount() > 0, 5000);
            Component[] tools = w.getToolBar().getComponents();
            // arrow toggle and its list, stop / target drop down
            assertEquals(3, tools.length);
            // the panel fills its rendering info anew as it paints, on the event thread
            Point click = onEventThread(() -> {
                Rectangle2D area = w.getChartPanel().getChartRenderingInfo().getPlotInfo().getSubplotInfo(0).getDataArea();
                Point2D middle = w.getChartPanel().translateJava2DToScreen(new Point2D.Double(area.getCenterX(), area.getCenterY()));
                return new Point((int) middle.getX(), (int) middle.getY());
            });
            ChartRow row = (ChartRow) w.getRows().get(0);

            // a click with no tool chosen sets nothing
            SwingUtilities.invokeAndWait(() -> w.onChartClicked(click));
            assertTrue(row.plot.getAnnotations().isEmpty());

            choose((AbstractButton) tools[1], Tags.SOLID_ARROW.getLabel());
            assertEquals(TwsChartAnnotation$ArrowType.SOLID, w.getSettings().getArrowType());
            double price = click(w, row, click);
            assertEquals(1, row.plot.getAnnotations().size());
            XYPointerAnnotation arrow = (XYPointerAnnotation) row.plot.getAnnotations().get(0);
            assertEquals(price, arrow.getY(), 1e-6);
            assertEquals(6.0, arrow.getArrowWidth());
            // the arrow is drawn once: the next click adds none
            SwingUtilities.invokeAndWait(() -> w.onChartClicked(click));
            assertEquals(1, row.plot.getAnnotations().size());

            choose((AbstractButton) tools[2], Tags.SP.getLabel());
            price = click(w, row, click);
            assertEquals(price, w.getView().getTradingPanel().getStopTarget().getStopPrice(), 1e-6);
            assertEquals(1, row.plot.getRangeMarkers(org.jfree.ui.Layer.FOREGROUND).size());
            // a second stop click moves the stop line, it does not add one
            SwingUtilities.invokeAndWait(() -> w.onChartClicked(new Point(click.x, click.y + 20)));
            assertEquals(1, row.plot.getRangeMarkers(org.jfree.ui.Layer.FOREGROUND).size());
            double stop = ((ValueMarker) row.plot.getRangeMarkers(org.jfree.ui.Layer.FOREGROUND).iterator().next()).getValue();
            assertTrue(stop < price);

            choose((AbstractButton) tools[2], Tags.OK.getLabel());
            assertEquals(Tags.OK, w.getView().getTradingPanel().getStopTarget().getTag());
            SwingUtilities.invokeAndWait(() -> w.onChartClicked(click));
            assertEquals(stop, w.getView().getTradingPanel().getStopTarget().getStopPrice());
            assertEquals(Double.MAX_VALUE, w.getView().getTradingPanel().getStopTarget().getTargetPrice());

            // the Tools menu offers the same tools
            javax.swing.JMenu menu = w.getJMenuBar().getMenu(1);
            javax.swing.JMenu stopTarget = (javax.swing.JMenu) menu.getItem(1);
            SwingUtilities.invokeAndWait(() -> stopTarget.getItem(2).doClick());
            assertEquals(Tags.TP, w.getView().getTradingPanel().getStopTarget().getTag());
            price = click(w, row, click);
            assertEquals(price, w.getView().getTradingPanel().getStopTarget().getTargetPrice(), 1e-6);
            assertEquals(2, row.plot.getRangeMarkers(org.jfree.ui.Layer.FOREGROUND).size());
            assertTrue(stopTarget.getItem(2).isSelected());
        } finally {
            if (window != null) {
                ChartWindow w = window;
                SwingUtilities.invokeAndWait(w::dispose);
            }
            socket.close();
        }
    }

    /** Clicks the chart at the point; returns the row's price there, as the click saw it. */
    private static double click(ChartWindow w, ChartRow row, Point click) throws Exception {
        double[] price = new double[1];
        SwingUtilities.invokeAndWait(() -> {
            w.onChartClicked(click);
            Rectangle2D area = w.getChartPanel().getChartRenderingInfo().getPlotInfo().getSubplotInfo(0).getDataArea();
            Point2D p = w.getChartPanel().translateScreenToJava2D(click);
            price[0] = row.plot.getRangeAxis().java2DToValue(p.getY(), area, row.plot.getRangeAxisEdge());
        });
        return price[0];
    }

    /** Opens the tool's list and picks the item of that label, as a user does. */
    private static void choose(AbstractButton listButton, String label) throws Exception {
        SwingUtilities.invokeAndWait(listButton::doClick);
        SwingUtilities.invokeAndWait(() -> {
            for (javax.swing.MenuElement e : MenuSelectionManager.defaultManager().getSelectedPath()) {
                if (e instanceof JPopupMenu) {
                    for (Component c : ((JPopupMenu) e).getComponents())
                        if (c instanceof JMenuItem && label.equals(((JMenuItem) c).getText())) {
                            ((JPopupMenu) e).setVisible(false);
                            ((JMenuItem) c).doClick();
                            return;
                        }
                }
            }
            throw new AssertionError("no item " + label);
        });
    }
}
