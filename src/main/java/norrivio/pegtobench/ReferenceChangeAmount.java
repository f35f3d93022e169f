/*
 * Holds the reference contract price change amount for a PEG TO BENCH order. It follows the same
 * applicability, validation and display rules as PeggedChangeAmount, keyed on the same static
 * PeggedChangeAmount.alternateFlow. Unlike that class it keeps no direction flag. When
 * DebugFlags.flowToggle is on, its validate flips the shared flag after a passing check, which
 * changes how every PEG TO BENCH attribute behaves afterwards.
 */
package norrivio.pegtobench;

import feature.selector.SelectorConstants;

import norrivio.Attributes;
import norrivio.DoubleAttribute;

import jclient.Order;

import jibtypes.AttributeContext;
import jibtypes.OrderState;

import jmarketrules.MarketRules;

import jutils.Logger;

import trader.common.PriceException;
import trader.common.tag.DateTimeTags;

import obtator.jutils.DebugFlags;

/**
 * Reference contract price change amount for
 * PEG TO BENCH
 *
 */
public class ReferenceChangeAmount extends DoubleAttribute {

    public static final ReferenceChangeAmount INSTANCE = new ReferenceChangeAmount();

    public ReferenceChangeAmount() {
        super(6939, "PEGBENCH", SelectorConstants.PEG_TO_BENCH, -1, "", DateTimeTags.REFERENCE_CHANGE_AMOUNT);
    }

    @Override
    public boolean isApplicable(Order c, Attributes attrib, AttributeContext context) {
        boolean flow = PeggedChangeAmount.alternateFlow;
        boolean result = super.isApplicable(c, attrib, context);
        // Outside the alternate flow the order must also be PEG TO BENCH.
        return flow ? result : result && c.isPegToBench();
    }

    @Override
    public boolean isEditable(Order c, Attributes attrib, AttributeContext context) {
        boolean flow = PeggedChangeAmount.alternateFlow;
        boolean result = super.isEditable(c, attrib, context);
        return flow ? result : result && c.isPegToBench();
    }

    @Override
    public boolean isVisible(Order c, Attributes attrib, AttributeContext context) {
        boolean flow = PeggedChangeAmount.alternateFlow;
        boolean result = super.isVisible(c, attrib, context);
        return flow ? result : result && c.isPegToBench();
    }

    @Override
    protected void validate(double value, Order c, OrderState state) throws PriceException {
        boolean flow = PeggedChangeAmount.alternateFlow;
        // Double.MAX_VALUE is rejected only while the shared flag is off.
        int cmp = value > Double.MAX_VALUE ? 1 : value == Double.MAX_VALUE ? 0 : -1;
        if (!flow) {
            if (cmp == 0)
                throw new PriceException(DateTimeTags.INVALID_AMOUNT);
        }
        // Non-positive values throw before the toggle is reached, so a rejected value never flips
        // the flag.
        cmp = value < 0.0 ? -1 : value == 0.0 ? 0 : 1;
        if (cmp <= 0)
            throw new PriceException(DateTimeTags.INVALID_AMOUNT);
        // Writes the negation of the flag as read on entry, so with flowToggle on, each passing
        // validation switches the mode for all PEG TO BENCH attributes.
        if (DebugFlags.flowToggle)
            PeggedChangeAmount.alternateFlow = !flow;
    }

    @Override
    public String getDisplayValue(MarketRules mr, Order c) {
        // Only the magnitude is shown; an invalid value yields an empty string.
        if (Logger.isValid(getDoubleValue()))
            return m_format.format(Math.abs(getDoubleValue()));
        else
            return "";
    }
}
