package feature.company.fundamentals.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

/**
 * A small line chart of a security's prices, drawn into the rectangle it is given.
 */
class PriceChart {
    private final List<Double> prices = new ArrayList<Double>();

    void setPrices(List<Double> values) {
        prices.clear();
        prices.addAll(values);
    }

    void addPrice(double price) {
        prices.add(Double.valueOf(price));
    }

    List<Double> getPrices() {
        return prices;
    }

    /** The prices from left to right, the lowest at the bottom and the highest at the top. */
    void paintChart(Graphics g, int x, int y, int width, int height) {
        if (prices.size() < 2 || width <= 0 || height <= 0)
            return;
        double low = Double.MAX_VALUE;
        double high = -Double.MAX_VALUE;
        for (Double p : prices) {
            low = Math.min(low, p.doubleValue());
            high = Math.max(high, p.doubleValue());
        }
        double range = high > low ? high - low : 1;
        g.setColor(Color.blue.darker());
        int lastX = 0;
        int lastY = 0;
        for (int i = 0; i < prices.size(); i++) {
            int px = x + (int) Math.round((double) i * (width - 1) / (prices.size() - 1));
            int py = y + height - 1 - (int) Math.round((prices.get(i).doubleValue() - low) * (height - 1) / range);
            if (i > 0)
                g.drawLine(lastX, lastY, px, py);
            lastX = px;
            lastY = py;
        }
    }
}
