/*
 * Forwards press, release and click events on the chart to the handler's handleMouseAt with the
 * event's point.
 */
package feature.pricehistory.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ChartMouseAdapter extends MouseAdapter {
    final ChartMouseHandler chart;
    ChartMouseAdapter(ChartMouseHandler chart) {
        this.chart = chart;
    }

    @Override
    public void mousePressed(MouseEvent me)
    {
        // A single click produces pressed, released and clicked events, so handleMouseAt runs
        // three times for it.
        ChartMouseHandler.handleMouseAt(chart, me.getPoint());
    }

    @Override
    public void mouseReleased(MouseEvent me)
    {
        ChartMouseHandler.handleMouseAt(chart, me.getPoint());
    }

    @Override
    public void mouseClicked(MouseEvent me)
    {
        ChartMouseHandler.handleMouseAt(chart, me.getPoint());
    }
}
