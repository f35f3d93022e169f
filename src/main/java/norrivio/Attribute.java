package norrivio;

import jclient.Order;
import jmarketrules.MarketRules;
import obtator.trader.common.tag.Tag;

/**
 * One order attribute: the FIX tag it is sent under, the group and selector it belongs to, and
 * its label. Subclasses hold the value and know how to show, send and copy it.
 */
public abstract class Attribute {

    protected final int m_fixTag;
    private final String group;
    private final Object selector;
    private final Tag label;

    protected Attribute(int fixTag, String group, Object selector, Tag label) {
        this.m_fixTag = fixTag;
        this.group = group;
        this.selector = selector;
        this.label = label;
    }

    public int getFixTag() {
        return m_fixTag;
    }

    public String getGroup() {
        return group;
    }

    public Object getSelector() {
        return selector;
    }

    public Tag getLabel() {
        return label;
    }

    public abstract String getDisplayValue(MarketRules mr, Order c);

    /** The value as shown for the order; by default its display text. */
    public Object valueFor(MarketRules mr, Order c) {
        return getDisplayValue(mr, c);
    }

    /** Writes the attribute as FIX tag=value into the message being built. */
    public abstract void appendTo(Order c, StringBuffer sb);

    public abstract void copyFrom(Attribute source, MarketRules mr, Order c);

    /** The attribute of the given kind this one holds; a plain attribute holds none. */
    /** Whether the attribute goes with the order at all; by default with every order. */
    public boolean isApplicable(Order c, Attributes attrib, jibtypes.AttributeContext context) {
        return c != null;
    }

    public boolean isEditable(Order c, Attributes attrib, jibtypes.AttributeContext context) {
        return isApplicable(c, attrib, context);
    }

    public boolean isVisible(Order c, Attributes attrib, jibtypes.AttributeContext context) {
        return isApplicable(c, attrib, context);
    }

    public Attribute findAttribute(Class type) {
        return null;
    }

    /** The number the attribute stands for; Double.MAX_VALUE when it has none. */
    public double getNumeric() {
        return getValue();
    }

    public double getValue() {
        return Double.MAX_VALUE;
    }

    public void setValue(double value) {
    }

    public jfix.FixCrossType getCrossType() {
        return jfix.FixCrossType.NONE;
    }

    /** The part of the value the broker holds. */
    public double getBrokerValue() {
        return 0.0;
    }

    public String toString() {
        return label == null ? group + "/" + m_fixTag : label.text();
    }
}
