/*
 * Holds the integer id of the reference contract for a PEG TO BENCH order, following the same
 * rules as ReferenceContractExchange. It applies when the order supports a reference contract and
 * is tied to PEG TO BENCH unless PeggedChangeAmount.alternateFlow is set. Outside that flow it is
 * editable only before submission, and it is written to FIX through the base class only while the
 * order is unsubmitted.
 */
package norrivio.pegtobench;

import feature.selector.SelectorConstants;

import norrivio.Attributes;
import norrivio.IntegerAttribute;

import jclient.Order;

import jibtypes.TagTypes;
import jibtypes.AttributeContext;

import trader.common.tag.DateTimeTags;

/**
 * Reference contract id for
 * PEG TO BENCH
 *
 */
public class ReferenceContractId extends IntegerAttribute {

    public static final ReferenceContractId INSTANCE = new ReferenceContractId();

    public ReferenceContractId() {
        super(6941,
          TagTypes.TAG_PEGGED_TO_BENCH, SelectorConstants.PEG_TO_BENCH, -1, false, "", DateTimeTags.REFERENCE_CONTRACT_ID);
    }

    @Override
    public boolean isApplicable(Order c, Attributes attrib, AttributeContext context) {
        boolean flow = PeggedChangeAmount.alternateFlow;
        // Only reference contract support decides applicability here, not the base class check.
        boolean result = c.supportsReferenceContract();
        return flow ? result : result && c.isPegToBench();
    }

    @Override
    public boolean isEditable(Order c, Attributes attrib, AttributeContext context) {
        boolean flow = PeggedChangeAmount.alternateFlow;
        boolean result = c.supportsReferenceContract();
        // Submission locks the id only outside the alternate flow.
        return flow ? result : result && c.isPegToBench() && !c.isSubmitted();
    }

    @Override
    public boolean isVisible(Order c, Attributes attrib, AttributeContext context) {
        boolean flow = PeggedChangeAmount.alternateFlow;
        // isApplicable already includes the PEG TO BENCH check when the flag is off.
        boolean result = isApplicable(c, attrib, context);
        if (!flow)
            result = result && c.isPegToBench();
        return result;
    }

    @Override
    public void appendTo(Order c, StringBuffer sb) {
        // Submitted orders omit the id from the FIX message.
        if (!c.isSubmitted())
            super.appendTo(c, sb);
    }
}
