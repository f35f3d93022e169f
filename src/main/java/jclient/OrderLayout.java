package jclient;

/**
 * The row layout an order is shown with; a dynamic one changes with the order's prices, so its
 * row is redrawn when a price changes.
 */
public class OrderLayout {
    private boolean dynamic;

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }
}
