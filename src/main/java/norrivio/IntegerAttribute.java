package norrivio;

import jclient.Order;
import jmarketrules.MarketRules;
import obtator.trader.common.tag.Tag;

/**
 * An order attribute with a whole number value; Integer.MAX_VALUE means "not set". A zero is
 * shown and sent only when the attribute says zero is a value.
 */
public abstract class IntegerAttribute extends Attribute {

    private final boolean displayZero;
    private final String suffix;
    private int value = Integer.MAX_VALUE;

    protected IntegerAttribute(int fixTag, String type, Object selector, int width, boolean displayZero, String suffix, Tag label) {
        super(fixTag, type, selector, label);
        this.displayZero = displayZero;
        this.suffix = suffix == null ? "" : suffix;
    }

    public int getIntValue() {
        return value;
    }

    public void setIntValue(int value) {
        this.value = value;
    }

    public boolean isSet() {
        return value != Integer.MAX_VALUE && (displayZero || value != 0);
    }

    /** Takes the typed number into the order's attributes; text that is not a number is refused. */
    public void applyValue(jfix.UiColors colors, Attributes attribs, String text) throws AttributeException {
        try {
            setIntValue(Integer.parseInt(text.trim()));
        } catch (RuntimeException e) {
            throw new AttributeException("\"" + text + "\" is not a whole number");
        }
        attribs.add(this);
    }

    public String getDisplayValue(MarketRules mr, Order c) {
        return isSet() ? value + suffix : "";
    }

    public void appendTo(Order c, StringBuffer sb) {
        if (isSet()) {
            sb.append(m_fixTag).append('=').append(value).append('\u0001');
        }
    }

    public void copyFrom(Attribute source, MarketRules mr, Order c) {
        if (source instanceof IntegerAttribute) {
            value = ((IntegerAttribute) source).value;
        }
    }
}
