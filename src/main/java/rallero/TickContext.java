package rallero;

/**
 * What a generic tick payload is decoded for: the tick type (negative for a generic tick) and the
 * price that came with it.
 */
public class TickContext {
    private final int tickType;
    private final double price;

    public TickContext(int tickType, double price) {
        this.tickType = tickType;
        this.price = price;
    }

    public int getTickType() {
        return tickType;
    }

    public double getPrice() {
        return price;
    }
}
