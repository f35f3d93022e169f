/*
 * Contract a spinner uses to round, validate, step and suggest numeric values, on top of
 * ValueFormatter's formatting.
 */
package veldaren.spinner;

import java.util.List;

import jutils.ValueFormatter;

public interface SpinnerValueRules extends ValueFormatter {

    public Number roundValue(Number value);

    public List getSuggestions(Number value);

    public boolean isValid(Number proposedValue);

    public Number stepValue(Number previousValue, boolean isUp);
}
