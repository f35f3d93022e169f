package norrivio.attribs;

import feature.selector.SelectorConstants;

import norrivio.Attributes;
import norrivio.DoubleAttribute;

import jclient.Order;

import jibtypes.AttributeContext;

import trader.common.tag.DateTimeTags;

/**
 * Upper bound of the reference price range of a
 * PEG TO BENCH order
 *
 */
public class StockRangeUpper extends DoubleAttribute {

    public static final StockRangeUpper INSTANCE = new StockRangeUpper();

    public StockRangeUpper() {
        super(6946, "PEGBENCH", SelectorConstants.PEG_TO_BENCH, -1, "", DateTimeTags.STOCK_RANGE_UPPER);
    }

    @Override
    public boolean isApplicable(Order c, Attributes attrib, AttributeContext context) {
        return super.isApplicable(c, attrib, context) && c.isPegToBench();
    }
}
