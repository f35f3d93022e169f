/*
 * Adapts the price history panel's chart to the chart library's configuration interface. A change
 * in the chart's message view revalidates the panel. Every other method returns a fixed setting:
 * an empty message, a black background, no buttons and no borders. The chart is always visible and
 * opaque.
 */
package feature.pricehistory;

import feature.mdbuttons.MdButtonsPanel;

import java.awt.Color;

import javax.swing.border.Border;

import veldaren.chart.MessageViewConfig;

class ChartViewListener implements MessageViewConfig {
    final PriceHistoryPanel panel;

    ChartViewListener(PriceHistoryPanel p) {
        panel = p;
    }

    @Override
    public void onMessageViewChanged() {
        panel.revalidate();
    }

    @Override
    public Object getMessage() {
        return "";
    }

    @Override
    public Color getBackground() {
        return Color.BLACK;
    }

    @Override
    public MdButtonsPanel getButtons() {
        return null;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isOpaque() {
        return true;
    }

    @Override
    public Border getInnerBorder() {
        return null;
    }

    @Override
    public Border getOuterBorder() {
        return null;
    }

    @Override
    public Border getBorder() {
        return null;
    }
}
