package veldaren.chart;

import java.awt.Color;

import javax.swing.border.Border;

import feature.mdbuttons.MdButtonsPanel;

/**
 * How a chart's header looks: shown or not, its label, colours, borders and market data buttons.
 */
public interface ChartHeaderSettings {

    boolean isShown();

    Object getLabel();

    Color getTextColor();

    boolean isHeaderVisible();

    Border getBorder();

    Border getTitleBorder();

    Border getContentBorder();

    MdButtonsPanel getMdButtons();

    /** The header's message line changed: the header lays itself out again. */
    void onMessageViewChanged();
}
