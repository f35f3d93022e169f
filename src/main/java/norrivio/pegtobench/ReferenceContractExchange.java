/*
 * Holds the exchange of the reference contract for a PEG TO BENCH order, converting between FIX
 * exchange codes and the stored string. parseValue maps the incoming code through
 * ExchangeCodes.fromFix before the base parse. appendTo maps the stored value back with
 * ExchangeCodes.toFix and writes it only while the order is unsubmitted.
 */
package norrivio.pegtobench;

import feature.selector.SelectorConstants;

import norrivio.Attributes;
import norrivio.StringAttribute;
import norrivio.AttributeException;

import jclient.Order;

import jfix.ExchangeCodes;
import jfix.FixWriter;
import jfix.SecurityType;
import jfix.UiColors;

import jibtypes.TagTypes;
import jibtypes.AttributeContext;

import trader.common.tag.DateTimeTags;

/**
 * Reference contract exchange for
 * PEG TO BENCH
 *
 */
public class ReferenceContractExchange extends StringAttribute {

    public static final ReferenceContractExchange INSTANCE = new ReferenceContractExchange();

    public ReferenceContractExchange() {
        super(6942,
          TagTypes.TAG_PEGGED_TO_BENCH, SelectorConstants.PEG_TO_BENCH, -1, "", DateTimeTags.REFERENCE_CONTRACT_EXCHANGE);
    }

    @Override
    public boolean isApplicable(Order c, Attributes attrib, AttributeContext context) {
        boolean flow = PeggedChangeAmount.alternateFlow;
        // Applicability depends only on the order supporting a reference contract; the base class
        // check is not consulted.
        boolean result = c.supportsReferenceContract();
        return flow ? result : result && c.isPegToBench();
    }

    @Override
    public boolean isEditable(Order c, Attributes attrib, AttributeContext context) {
        boolean flow = PeggedChangeAmount.alternateFlow;
        boolean result = c.supportsReferenceContract();
        // Outside the alternate flow the exchange is editable only before submission; in the
        // alternate flow, support alone is enough.
        return flow ? result : result && c.isPegToBench() && !c.isSubmitted();
    }

    @Override
    public boolean isVisible(Order c, Attributes attrib, AttributeContext context) {
        boolean flow = PeggedChangeAmount.alternateFlow;
        // Visibility builds on isApplicable, which already requires isPegToBench outside the
        // alternate flow, so the check below repeats it.
        boolean result = isApplicable(c, attrib, context);
        return flow ? result : result && c.isPegToBench();
    }

    @Override
    public void appendTo(Order c, StringBuffer sb) {
        // Once the order is submitted, no exchange field is sent.
        if (!c.isSubmitted())
            FixWriter.appendString(sb, m_fixTag, ExchangeCodes.toFix(getStringValue(), SecurityType.DEFAULT_TYPE));
    }

    @Override
    public void parseValue(UiColors ctx, Attributes attrib, String value) throws AttributeException {
        super.parseValue(ctx, attrib, ExchangeCodes.fromFix(value));
    }
}
