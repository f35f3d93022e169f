package feature.subscription;

/**
 * One price level of a deep book: its side, position from the top, price and size.
 */
public class DepthLevel {
    private final boolean bid;
    private final int position;
    private final double price;
    private final double size;

    public DepthLevel(boolean bid, int position, double price, double size) {
        this.bid = bid;
        this.position = position;
        this.price = price;
        this.size = size;
    }

    public boolean isBid() {
        return bid;
    }

    public int getPosition() {
        return position;
    }

    public double getPrice() {
        return price;
    }

    public double getSize() {
        return size;
    }

    public String toString() {
        return (bid ? "bid " : "ask ") + position + ": " + size + " @ " + price;
    }
}
