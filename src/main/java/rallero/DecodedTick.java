package rallero;

/**
 * One value of a decoded tick payload: its field number and value.
 */
public class DecodedTick {
    private final int field;
    private final double value;

    public DecodedTick(int field, double value) {
        this.field = field;
        this.value = value;
    }

    public int getField() {
        return field;
    }

    public double getValue() {
        return value;
    }
}
