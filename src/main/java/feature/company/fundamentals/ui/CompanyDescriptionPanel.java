package feature.company.fundamentals.ui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

import feature.description.DescriptionRenderer;

/**
 * A company's description: its text on top and its price chart below, each drawn by the panel's
 * description renderer.
 */
class CompanyDescriptionPanel extends JPanel {
    private static final int TEXT_HEIGHT = 20;

    private final Map<String, String> texts = new HashMap<String, String>();
    private final PriceChart chart = new PriceChart();
    private final DescriptionRenderer renderer = new ChartDescriptionHandler(this);

    CompanyDescriptionPanel() {
        setPreferredSize(new Dimension(320, 160));
    }

    void setText(String areaName, String text) {
        texts.put(areaName, text);
        repaint();
    }

    DescriptionRenderer getRenderer() {
        return renderer;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        String text = renderer.getText("description");
        if (text != null) {
            FontMetrics fm = g.getFontMetrics();
            g.setColor(getForeground());
            g.drawString(text, 4, fm.getAscent() + 2);
        }
        renderer.paintArea("chart", g, 4, TEXT_HEIGHT + 4, getWidth() - 8, getHeight() - TEXT_HEIGHT - 8);
    }

    static String getAreaText(CompanyDescriptionPanel panel, String areaName) {
        return panel.texts.get(areaName);
    }

    static PriceChart getChart(CompanyDescriptionPanel panel) {
        return panel.chart;
    }
}
