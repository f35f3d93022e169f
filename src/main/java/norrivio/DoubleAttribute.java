package norrivio;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import jclient.Order;
import jibtypes.OrderState;
import jmarketrules.MarketRules;
import obtator.trader.common.tag.Tag;
import trader.common.PriceException;

/**
 * An order attribute with a double value. Double.MAX_VALUE means "not set".
 */
public abstract class DoubleAttribute extends Attribute {

    public static final NumberFormat NUMBER_FORMAT = new DecimalFormat("#,##0.########");

    protected final NumberFormat m_format;
    private final String suffix;
    private double value = Double.MAX_VALUE;

    /**
     * @param decimals digits shown, or -1 to show as many as the value has
     * @param suffix text appended to the shown value
     */
    protected DoubleAttribute(int fixTag, String group, Object selector, int decimals, String suffix, Tag label) {
        super(fixTag, group, selector, label);
        this.suffix = suffix == null ? "" : suffix;
        if (decimals < 0) {
            m_format = NUMBER_FORMAT;
        } else {
            DecimalFormat f = new DecimalFormat("#,##0");
            f.setMinimumFractionDigits(decimals);
            f.setMaximumFractionDigits(decimals);
            m_format = f;
        }
    }

    /** Formats with the contract's price rules, or plainly when there are none. */
    public static String format(MarketRules rules, double value, Order order) {
        if (value == Double.MAX_VALUE || Double.isNaN(value)) {
            return "";
        }
        return rules != null ? rules.format(value) : NUMBER_FORMAT.format(value);
    }

    public double getDoubleValue() {
        return value;
    }

    public void setDoubleValue(double value) {
        this.value = value;
    }

    @Override
    public double getValue() {
        return value;
    }

    public boolean isDefault(double v) {
        return v == Double.MAX_VALUE || Double.isNaN(v);
    }

    /** Checks a new value before it is set; the default accepts any value. */
    protected void validate(double v, Order c, OrderState state) throws PriceException {
    }

    /**
     * Takes the typed value into the order's attributes, as a copy of its own, so orders keep their
     * values apart; text that is not a number is refused.
     */
    public void parseValue(jfix.UiColors ctx, Attributes attrib, String value) throws AttributeException {
        double d = jfix.UiColors.parseDouble(value);
        if (isDefault(d)) {
            throw new AttributeException("\"" + value + "\" is not a number");
        }
        try {
            DoubleAttribute copy = getClass().getDeclaredConstructor().newInstance();
            copy.setDoubleValue(d);
            attrib.add(copy);
        } catch (ReflectiveOperationException e) {
            throw new AttributeException(e);
        }
    }

    public String getDisplayValue(MarketRules mr, Order c) {
        return isDefault(value) ? "" : m_format.format(value) + suffix;
    }

    public void appendTo(Order c, StringBuffer sb) {
        if (!isDefault(value)) {
            sb.append(m_fixTag).append('=').append(BigDecimal.valueOf(value).toPlainString()).append('\u0001');
        }
    }

    public void copyFrom(Attribute source, MarketRules mr, Order c) {
        if (source instanceof DoubleAttribute) {
            value = ((DoubleAttribute) source).value;
        }
    }
}
