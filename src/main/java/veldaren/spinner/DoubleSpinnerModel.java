/*
 * Spinner value model for doubles that formats, parses, rounds, steps and suggests values. Its
 * market rules come from an order, an error-code context or a fixed rule set. getRules takes the
 * base rules, falls back to DEFAULT_RULES, and selects the variant for decimalIndex; this drives
 * rounding, validity, stepping, editability and most formatting. Formatting and parsing branch on
 * whether there is an order with a context, a non-empty context, or neither. The setter flags then
 * decide which formatter or parser each branch uses.
 */
package veldaren.spinner;

import norrivio.DoubleAttribute;

import java.text.ParseException;
import java.util.List;

import javax.swing.JComponent;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Order;

import jcolumn.SuggestionFormatter;

import jmarketrules.MarketRules;

import jutils.ArString;
import jutils.Logger;

import trader.common.PriceException;
import trader.common.PriceRules;

/**
 * Models the double value in a spinner editor field. <p>
 */
public class DoubleSpinnerModel extends SpinnerModelBase2 {

    /**
     * When set, values are formatted with DoubleAttribute instead of PriceRules or plain rule
     * formatting.
     */
    private boolean attributeFormat;
    private boolean roundPrices;
    private boolean showSymbol;
    /**
     * When set, off-tick values are displayed scaled by the multiplier, and text that is not a
     * plain number must parse to an on-tick value.
     */
    private boolean strictParsing;
    private JComponent component;
    /**
     * Selects the MarketRules variant used by both getRules and resolveRules; it stays 0 unless
     * set.
     */
    private int decimalIndex;

    public void setAttributeFormat(boolean format) {
        attributeFormat = format;
    }

    public void setRoundPrices(boolean round) {
        roundPrices = round;
    }

    public void setShowSymbol(boolean show) {
        showSymbol = show;
    }

    public void setStrictParsing(boolean strict) {
        strictParsing = strict;
    }

    public void setDecimalIndex(int index) {
        decimalIndex = index;
    }

    /**
     * Connection state is read live on every suggestion request, not cached.
     */
    private boolean isConnected() {
        return ClientApplication.getInstance().getConnection().isConnected();
    }

    public DoubleSpinnerModel(ErrorCodes context, JComponent comp) {
        super(context);
        component = comp;
    }

    public DoubleSpinnerModel(Order product, JComponent comp) {
        super(product);
        component = comp;
    }

    public DoubleSpinnerModel(MarketRules rules, JComponent comp) {
        // Models built from rules always use 1 decimal.
        super(rules, 1);
        component = comp;
    }

    public List getSuggestions(Number value) {
        MarketRules rules = resolveRules();
        double val = value.doubleValue();
        // An order with a context gets suggestions from formatWithRules. An order without a
        // context gets rules.getSuggestions seeded with its last, bid and ask prices. Both cases
        // return here, before the plain path.
        if (getProduct() != null) {
            return (getProduct().getContext() != null ? formatWithRules(val, rules) :
                    rules.getSuggestions(val, getProduct().getLastPrice(), getProduct().getBidPrice(), getProduct().getAskPrice(), isConnected(), null, roundPrices));
        } else if (!ErrorCodes.isEmpty(getContext())) {
            return rules.getSuggestions(val, getContext(), isConnected(), roundPrices);
        }

        // Plain rule suggestions are used when there is neither an order nor a non-empty context.
        ArString suggestions = rules.getPlainSuggestions(val, roundPrices);
        if (getProduct() != null && showSymbol) {
            return SuggestionFormatter.addSymbol(getProduct(), suggestions);
        } else {
            return suggestions;
        }
    }

    private MarketRules resolveRules() {
        // Prefers the order's display rules when the order has a context, otherwise the default
        // rules. Unlike getRules, this can return the order's display rules.
        MarketRules def = getProduct() == null ? null :
                getProduct().getContext() == null ? null : getProduct().getDisplayRules();
        if (def == null) def = getDefaultRules();
        return def.getVariant(decimalIndex);
    }

    @Override
    protected final MarketRules getRules() {
        // Final, so every use of getRules ignores display rules; subclasses can change only the
        // base rules, through getDefaultRules.
        return getDefaultRules().getVariant(decimalIndex);
    }

    protected MarketRules getDefaultRules() {
        MarketRules rules = super.getRules();
        // The fallback means the variant lookup never receives null rules.
        if (rules == null) rules = MarketRules.DEFAULT_RULES;
        return rules;
    }

    protected ArString formatWithRules(double val, MarketRules rules) {
        return SuggestionFormatter.buildSuggestions(getProduct(), rules, val, roundPrices, showSymbol);
    }

    public Number roundValue(Number value) {
        return getRules().getIncrement().round(value.doubleValue());
    }

    public String formatValue(Number value) {
        double val = value.doubleValue();
        MarketRules rules = getRules();
        String str = null;
        // Double.MAX_VALUE is formatted as null, not as text.
        if (val == Double.MAX_VALUE) return str;

        // The two shared rule constants are matched by identity and always get plain double
        // formatting.
        if (rules == MarketRules.DOUBLE_RULES || rules == MarketRules.DEFAULT_RULES) {
            return formatDouble(val, rules);
        }

        // Values off the tick grid are shown scaled by the multiplier.
        if (strictParsing && !rules.isOnTick(val)) {
            // Example: multiplier 100 shows 1.2345 as 123.45. A multiplier of 0 would show every
            // value as 0, so the unscaled value is used instead.
            int multiplier = rules.getMultiplier();
            if (multiplier != 0) return formatDouble(val * rules.getMultiplier(), rules);
            return formatDouble(val, rules);
        }

        // With no order context and an empty context, plain double formatting is used.
        if ((getProduct() == null || getProduct().getContext() == null) && ErrorCodes.isEmpty(getContext()))
            return formatDouble(val, rules);
        if (getProduct() != null && getProduct().getContext() != null) {
            // An order with a context uses its alternate format when it asks for one; otherwise
            // attributeFormat picks DoubleAttribute or PriceRules.
            if (getProduct().usesAlternateFormat()) return rules.formatAlternate(val);
            return (attributeFormat ? DoubleAttribute.format(rules, val, getProduct()) : PriceRules.format(rules, val, getProduct()));
        }
        // Here the context is used for PriceRules formatting. DoubleAttribute still receives the
        // order, which may be null at this point.
        return !ErrorCodes.isEmpty(getContext()) ?
                (attributeFormat ? DoubleAttribute.format(rules, val, getProduct()) : PriceRules.format(rules, val, getContext()))
                : MarketRules.DEFAULT_RULES.format(val);
    }

    /**
     * Handle either plain double values or actual prices according to strictParsing property.
     */
    private String formatDouble(double value, MarketRules rules) {
        // Either flag switches from rule formatting to the plain number format.
        if (strictParsing || attributeFormat) {
            return DoubleAttribute.NUMBER_FORMAT.format(value);
        }

        return rules.format(value);
    }

    public String formatObject(Object value) {
        // A null value throws here rather than producing text.
        return value.toString();
    }

    public Number parseValue(String value, boolean isWheel) throws ParseException {
        MarketRules rules = getRules();
        // In strict mode, text that is not a valid Java double is parsed by the rules and rejected
        // if it is off tick. Text that is a plain number skips the tick check here.
        if (strictParsing && !Logger.isEmpty(value)) {
            try {
                Double.parseDouble(value);
            } catch (NumberFormatException error) {
                double val = rules.parse(value);
                if (!rules.isOnTick(val)) {
                    throw new ParseException(error.getMessage(), 0);
                }
            }
        }

        double parsedValue = 0;
        if (getProduct() != null) {
            try {
                parsedValue = MarketRules.normalize(PriceRules.parse(rules, value, component, getProduct(), isWheel));
            } catch (PriceException error) {
                // With lenient pricing enabled for the context, the error is only shown as a
                // warning and null is returned, meaning no value. Otherwise it becomes a
                // ParseException at offset 0.
                if (getProduct().getContext() == null
                        || !getProduct().getContext().getDisplayView().getOptions().isLenientPricing()) {
                    throw new ParseException(error.getMessage(), 0);
                } else {
                    error.showWarning();
                }
                return null;
            }
        } else if (!ErrorCodes.isEmpty(getContext())) {
            try {
                parsedValue = MarketRules.normalize(PriceRules.parse(rules, value, component, getContext(), isWheel));
            } catch (PriceException error) {
                // The same lenient-or-strict choice as above, read from the standalone context's
                // display options.
                if (!getContext().getDisplayView().getOptions().isLenientPricing()) {
                    throw new ParseException(error.getMessage(), 0);
                } else {
                    error.showWarning();
                }
                return null;
            }
        } else {
            // With no order and an empty context, the rules parse directly and no PriceRules
            // checks run.
            parsedValue = rules.parse(value);
        }
        return new Double(parsedValue);
    }

    public boolean isEditable() {
        return getRules().isEditable();
    }

    public boolean isValid(Number value) {
        // A null value is always invalid.
        return value != null ? getRules().getIncrement().isValid(value.doubleValue()) : false;
    }

    public Number stepValue(Number value, boolean increment) {
        // A null value is returned unchanged instead of being stepped.
        if (value == null) return value;

        return Double.valueOf(getRules().getIncrement().step(value.doubleValue(), increment));
    }
}
