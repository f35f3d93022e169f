package veldaren.chart;

import java.awt.Color;

import javax.swing.border.Border;

import feature.mdbuttons.MdButtonsPanel;

/**
 * How a message view looks and what it shows when it has no state to show.
 */
public interface MessageViewConfig {

    void onMessageViewChanged();

    Object getMessage();

    Color getBackground();

    MdButtonsPanel getButtons();

    boolean isVisible();

    boolean isOpaque();

    Border getInnerBorder();

    Border getOuterBorder();

    Border getBorder();
}
