package veldaren.spinner;

import java.util.ArrayList;
import java.util.List;

import jclient.ErrorCodes;

/**
 * The number of price levels a side of a depth request shows: 1 to MAX_LEVELS.
 */
public class SequenceSpinnerModel {

    public static final int MAX_LEVELS = 10;

    private final ErrorCodes context;

    public SequenceSpinnerModel(ErrorCodes context) {
        this.context = context;
    }

    public ErrorCodes getContext() {
        return context;
    }

    public boolean isValid(int value) {
        return value >= 1 && value <= MAX_LEVELS;
    }

    public int stepValue(int value, boolean up) {
        return Math.max(1, Math.min(MAX_LEVELS, value + (up ? 1 : -1)));
    }

    public List getSuggestions() {
        List result = new ArrayList();
        for (int i = 1; i <= MAX_LEVELS; i++) {
            result.add(Integer.valueOf(i));
        }
        return result;
    }
}
