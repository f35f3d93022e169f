package jmarketrules;

/**
 * The sizes a quantity field takes: from min to max in steps of the contract's lot.
 */
public class QuantityBounds {
    private final int step;
    private final int min;
    private final int max;

    public QuantityBounds(int step, int min, int max) {
        this.step = Math.max(1, step);
        this.min = min;
        this.max = max;
    }

    public int getStep() {
        return step;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public boolean contains(double size) {
        return size >= min && size <= max;
    }
}
