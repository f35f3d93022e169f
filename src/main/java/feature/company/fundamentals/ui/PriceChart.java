package feature.company.fundamentals.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jclient.ErrorCodes;

/**
 * A small line chart of a security's prices, drawn into the rectangle it is given. Given a
 * security, it takes the security's price every second while attached, and tells its change
 * listeners of each new price.
 */
class PriceChart extends JPanel {
    private static final int SAMPLE_MILLIS = 1000;

    private final List<Double> prices = new ArrayList<Double>();
    private final List<ChangeListener> changeListeners = new ArrayList<ChangeListener>();
    private final Timer timer = new Timer(SAMPLE_MILLIS, e -> sample());
    private ErrorCodes security;

    PriceChart() {
    }

    PriceChart(PriceSummaryPanel owner) {
    }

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

    void addChangeListener(ChangeListener listener) {
        changeListeners.add(listener);
    }

    /** Charts the security's prices from now on; clear drops the prices of the one before. */
    void setSecurity(ErrorCodes security, boolean clear) {
        this.security = security;
        if (clear)
            reset();
        if (security != null && !timer.isRunning())
            timer.start();
        sample();
    }

    /** Stops taking prices. */
    void detach() {
        timer.stop();
    }

    void destroy() {
        detach();
        changeListeners.clear();
        security = null;
    }

    void reset() {
        prices.clear();
        fireChange();
    }

    private void sample() {
        if (security == null || security.getMarketData() == null)
            return;
        double price = security.getMarketData().getPrice();
        if (price == Double.MAX_VALUE)
            return;
        addPrice(price);
        fireChange();
    }

    private void fireChange() {
        ChangeEvent event = new ChangeEvent(this);
        for (ChangeListener listener : new ArrayList<ChangeListener>(changeListeners))
            listener.stateChanged(event);
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Insets in = getInsets();
        paintChart(g, in.left, in.top, getWidth() - in.left - in.right, getHeight() - in.top - in.bottom);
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
