package norrivio;

import jclient.Order;
import jmarketrules.MarketRules;
import obtator.trader.common.tag.Tag;

/**
 * An order attribute with a text value; null or empty means "not set".
 */
public abstract class StringAttribute extends Attribute {

    private final String suffix;
    private String value;

    protected StringAttribute(int fixTag, String type, Object selector, int width, String suffix, Tag label) {
        super(fixTag, type, selector, label);
        this.suffix = suffix == null ? "" : suffix;
    }

    public String getStringValue() {
        return value;
    }

    public void setStringValue(String value) {
        this.value = value;
    }

    public boolean isSet() {
        return value != null && value.length() > 0;
    }

    /** Takes the typed text into the order's attributes. */
    public void applyValue(jfix.UiColors colors, Attributes attribs, String text) throws AttributeException {
        setStringValue(text == null ? null : text.trim());
        attribs.add(this);
    }

    public void parseValue(jfix.UiColors ctx, Attributes attribs, String text) throws AttributeException {
        applyValue(ctx, attribs, text);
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
        if (source instanceof StringAttribute) {
            value = ((StringAttribute) source).value;
        }
    }
}
