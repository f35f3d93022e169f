package rallero;

/**
 * What a click-to-trade tick payload is decoded for: the tick type and its value.
 */
public class DecodeParams extends TickContext {
    public DecodeParams(int tickType, double value) {
        super(tickType, value);
    }
}
