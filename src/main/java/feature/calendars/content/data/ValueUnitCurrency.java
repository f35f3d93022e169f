package feature.calendars.content.data;

import jutils.Logger;

import org.jdom.Element;

/**
 * A guidance value, or a low/high range, with its unit and currency. Missing numbers stay at Double.MAX_VALUE.
 */
public class ValueUnitCurrency {

    private double value = Double.MAX_VALUE;
    private double low = Double.MAX_VALUE;
    private double high = Double.MAX_VALUE;
    private String unit;
    private String currency;

    public double getValue() {
        return value;
    }

    public double getLow() {
        return low;
    }

    public double getHigh() {
        return high;
    }

    public String getUnit() {
        return unit;
    }

    public String getCurrency() {
        return currency;
    }

    private ValueUnitCurrency() {
    }

    public static ValueUnitCurrency fromXml(Element rootElement) {
        ValueUnitCurrency result = new ValueUnitCurrency();
        for (Object object : rootElement.getContent()) {
            if (object instanceof Element) {
                Element childElement = (Element) object;
                String name = childElement.getName();
                if (Logger.textEquals(name, "VALUE")) {
                    result.value = XmlValues.parseDouble(childElement);
                } else if (Logger.textEquals(name, "LOW")) {
                    result.low = XmlValues.parseDouble(childElement);
                } else if (Logger.textEquals(name, "HIGH")) {
                    result.high = XmlValues.parseDouble(childElement);
                } else if (Logger.textEquals(name, "UNIT")) {
                    result.unit = childElement.getText();
                } else if (Logger.textEquals(name, "CURRENCY")) {
                    result.currency = childElement.getText();
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "{value=" + value + " low=" + low + " high=" + high + " unit=" + unit + " currency=" + currency + "}";
    }
}
