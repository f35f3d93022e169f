/*
 * Gives fixed header settings for the tape's chart. The header is always shown and visible, with
 * an empty label, black text, no borders of any kind and no market-data buttons. Only a change in
 * the message view reaches the owning TapeHeaderPanel, which is revalidated so its layout is
 * redone.
 */
package feature.tape;

import feature.mdbuttons.MdButtonsPanel;

import java.awt.Color;

import javax.swing.border.Border;

import veldaren.chart.ChartHeaderSettings;

class TapeChartOptions
implements ChartHeaderSettings {
    final TapeHeaderPanel view;

    TapeChartOptions(TapeHeaderPanel tapeHeaderPanel) {
        this.view = tapeHeaderPanel;
    }

    public boolean isShown() {
        return true;
    }

    public Object getLabel() {
        return "";
    }

    public Color getTextColor() {
        return Color.BLACK;
    }

    public boolean isHeaderVisible() {
        return true;
    }

    public Border getBorder() {
        return null;
    }

    public Border getTitleBorder() {
        return null;
    }

    public Border getContentBorder() {
        return null;
    }

    public MdButtonsPanel getMdButtons() {
        return null;
    }

    @Override
    public void onMessageViewChanged() {
        this.view.revalidate();
    }
}
