package norrivio.attribs;

import jclient.Order;

import jmarketrules.MarketRules;

import norrivio.Attribute;

import trader.common.tag.ColumnTag;

/**
 * The parent contract an order names (its conid): set on the order's attributes, removed by
 * its class.
 */
public class ParentRTHAttrib extends Attribute {
    private final int conid;

    public ParentRTHAttrib(int conid) {
        super(0, "parent", null, new ColumnTag("Parent_Conid"));
        this.conid = conid;
    }

    public int getConid() {
        return conid;
    }

    public String getDisplayValue(MarketRules mr, Order c) {
        return String.valueOf(conid);
    }

    public void appendTo(Order c, StringBuffer sb) {
    }

    public void copyFrom(Attribute source, MarketRules mr, Order c) {
    }
}
