package norrivio.attribs;

/**
 * The volatility of a volatility order, set on the order as order.setAttribute(Volatility.class,
 * value) and read back by its attributes' getVolatility(); Double.MAX_VALUE means none.
 */
public final class Volatility {
    private Volatility() {
    }
}
