// Small stand-in for the outside library com.ib.nia (option model data).
package com.ib.nia.model.data;

/**
 * The outcome of one model calculation.
 */
public class CalcResult {

    private final CalcState state;

    public CalcResult(CalcState state) {
        this.state = state;
    }

    public CalcState getState() {
        return state;
    }
}
