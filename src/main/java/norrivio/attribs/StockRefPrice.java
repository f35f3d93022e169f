package norrivio.attribs;

import feature.selector.SelectorConstants;

import norrivio.Attributes;
import norrivio.DoubleAttribute;

import jclient.Order;

import jibtypes.AttributeContext;

import trader.common.tag.DateTimeTags;

/**
 * Starting reference price of a
 * PEG TO BENCH order
 *
 */
public class StockRefPrice extends DoubleAttribute {

    public static final StockRefPrice INSTANCE = new StockRefPrice();

    public StockRefPrice() {
        super(6944, "PEGBENCH", SelectorConstants.PEG_TO_BENCH, -1, "", DateTimeTags.STOCK_REF_PRICE);
    }

    @Override
    public boolean isApplicable(Order c, Attributes attrib, AttributeContext context) {
        return super.isApplicable(c, attrib, context) && c.isPegToBench();
    }
}
