/*
 * Holds the fixed change amount for a PEG TO BENCH order as a magnitude plus a separate decrease
 * flag. parseValue splits a typed number into its absolute value and its direction on a fresh copy
 * that it adds to the attribute set. appendTo joins the two back into a signed FIX field, and
 * copyFrom and equals carry the flag along with the value. The static alternateFlow flag is read
 * by all the PEG TO BENCH attributes. When it is set, the isPegToBench requirement is dropped and
 * validation and parsing are relaxed.
 */
package norrivio.pegtobench;

import feature.selector.SelectorConstants;

import norrivio.Attribute;
import norrivio.Attributes;
import norrivio.AttributeException;
import norrivio.DoubleAttribute;

import jclient.Order;

import jfix.FixWriter;
import jfix.UiColors;

import jibtypes.AttributeContext;
import jibtypes.OrderState;

import jmarketrules.MarketRules;

import jutils.Logger;

import trader.common.PriceException;
import trader.common.tag.DateTimeTags;

/**
 * Change amount in fixed amount for
 * PEG TO BENCH
 *
 */
public class PeggedChangeAmount extends DoubleAttribute {

    public static final PeggedChangeAmount INSTANCE = new PeggedChangeAmount();

    /**
     * True when the amount moves the price down. parseValue sets it from a negative typed value,
     * and appendTo then writes the amount negated.
     */
    private boolean m_decrease;
    // Switches the PEG TO BENCH attributes to their alternate behaviour; may be set by ReferenceChangeAmount
    public static boolean alternateFlow;

    public boolean getDecrease() {
        return m_decrease;
    }

    public void setDecrease(boolean decrease) {
        m_decrease = decrease;
    }

    public PeggedChangeAmount() {
        super(6938, "PEGBENCH", SelectorConstants.PEG_TO_BENCH, -1,
          "", DateTimeTags.PEGGED_CHANGE_AMOUNT);
    }

    @Override
    public boolean isApplicable(Order c, Attributes attrib, AttributeContext context) {
        boolean flow = alternateFlow;
        boolean result = super.isApplicable(c, attrib, context);
        // With alternateFlow set, the base class result stands alone; otherwise the order must
        // also be PEG TO BENCH.
        return flow ? result : result && c.isPegToBench();
    }

    @Override
    public boolean isEditable(Order c, Attributes attrib, AttributeContext context) {
        boolean flow = alternateFlow;
        boolean result = super.isEditable(c, attrib, context);
        return flow ? result : result && c.isPegToBench();
    }

    @Override
    public boolean isVisible(Order c, Attributes attrib, AttributeContext context) {
        boolean flow = alternateFlow;
        boolean result = super.isVisible(c, attrib, context);
        return flow ? result : result && c.isPegToBench();
    }

    @Override
    protected void validate(double value, Order c, OrderState state) throws PriceException {
        // cmp is 0 only when value equals Double.MAX_VALUE, and that value is rejected only
        // outside the alternate flow.
        int cmp = value > Double.MAX_VALUE ? 1 : value == Double.MAX_VALUE ? 0 : -1;
        if (!alternateFlow) {
            if (cmp == 0)
                throw new PriceException(DateTimeTags.INVALID_AMOUNT);
        }
        // Zero and negative amounts are rejected in either flow; for example, -1.5 gives cmp -1
        // and throws.
        cmp = value < 0.0 ? -1 : value == 0.0 ? 0 : 1;
        if (cmp <= 0)
            throw new PriceException(DateTimeTags.INVALID_AMOUNT);
    }

    @Override
    public String getDisplayValue(MarketRules mr, Order c) {
        // The absolute value is shown, so the display never reveals the direction; an invalid
        // value shows as an empty string.
        if (Logger.isValid(getDoubleValue()))
            return m_format.format(Math.abs(getDoubleValue()));
        else
            return "";
    }

    @Override
    public void parseValue(UiColors ctx, Attributes attrib, String value) throws AttributeException
    {
        boolean flow = alternateFlow;
        double dvalue = UiColors.parseDouble(value);
        // Outside the alternate flow a default value adds nothing to the set; in the alternate
        // flow even a default is stored.
        if (!flow && isDefault(dvalue))
            return;

        try {
            // Builds a new instance of the runtime class rather than changing this one; any
            // reflection or cast failure is rethrown as AttributeException.
            DoubleAttribute copy = (DoubleAttribute) getClass().newInstance();
            copy.setDoubleValue(Math.abs(dvalue));
            // sign ends as 1 only for negative input: -2.5 stores 2.5 with decrease true, while
            // 2.5 or 0 stores decrease false.
            int sign = dvalue < 0.0 ? -1 : dvalue == 0.0 ? 0 : 1;
            sign = sign < 0 ? 1 : 0;
            ((PeggedChangeAmount) copy).setDecrease((sign & 1) != 0);
            attrib.add(copy);
        } catch (Exception e) {
            throw new AttributeException(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PeggedChangeAmount))
            return false;
        if (obj == this)
            return true;
        PeggedChangeAmount other = (PeggedChangeAmount) obj;
        // Two amounts with the same magnitude but opposite directions are not equal.
        return other.getDoubleValue() == getDoubleValue() && other.getDecrease() == getDecrease();
    }

    @Override
    public void appendTo(Order c, StringBuffer sb) {
        // Nothing is written unless Logger.isSet accepts the value. The stored magnitude is then
        // negated when m_decrease is true, so 2.5 with decrease set is written as -2.5.
        boolean negate = Logger.isSet(getDoubleValue());
        if (!negate)
            return;
        negate = m_decrease;
        FixWriter.appendDouble(sb, m_fixTag, negate ? -getDoubleValue() : getDoubleValue());
    }

    @Override
    public void copyFrom(Attribute source, MarketRules mr, Order c) {
        // A source of another type is ignored entirely, leaving both the value and the flag
        // unchanged.
        if (!(source instanceof PeggedChangeAmount))
            return;
        super.copyFrom(source, mr, c);
        m_decrease = ((PeggedChangeAmount) source).m_decrease;
    }
}
