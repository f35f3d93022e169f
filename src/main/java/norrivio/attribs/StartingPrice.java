package norrivio.attribs;

import feature.selector.SelectorConstants;

import norrivio.Attributes;
import norrivio.DoubleAttribute;

import jclient.Order;

import jibtypes.AttributeContext;

import trader.common.tag.DateTimeTags;

/**
 * Starting price of a
 * PEG TO BENCH order
 *
 */
public class StartingPrice extends DoubleAttribute {

    public static final StartingPrice INSTANCE = new StartingPrice();

    public StartingPrice() {
        super(6943, "PEGBENCH", SelectorConstants.PEG_TO_BENCH, -1, "", DateTimeTags.STARTING_PRICE);
    }

    @Override
    public boolean isApplicable(Order c, Attributes attrib, AttributeContext context) {
        return super.isApplicable(c, attrib, context) && c.isPegToBench();
    }
}
