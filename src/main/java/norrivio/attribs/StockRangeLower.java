package norrivio.attribs;

import feature.selector.SelectorConstants;

import norrivio.Attributes;
import norrivio.DoubleAttribute;

import jclient.Order;

import jibtypes.AttributeContext;

import trader.common.tag.DateTimeTags;

/**
 * Lower bound of the reference price range of a
 * PEG TO BENCH order
 *
 */
public class StockRangeLower extends DoubleAttribute {

    public static final StockRangeLower INSTANCE = new StockRangeLower();

    public StockRangeLower() {
        super(6945, "PEGBENCH", SelectorConstants.PEG_TO_BENCH, -1, "", DateTimeTags.STOCK_RANGE_LOWER);
    }

    @Override
    public boolean isApplicable(Order c, Attributes attrib, AttributeContext context) {
        return super.isApplicable(c, attrib, context) && c.isPegToBench();
    }
}
