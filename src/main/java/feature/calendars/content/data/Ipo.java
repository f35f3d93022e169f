package feature.calendars.content.data;

import jutils.Logger;

import org.jdom.Element;

/**
 * An initial offering: exchange, share count and price range. Missing numbers stay at Double.MAX_VALUE.
 */
public class Ipo {

    private String exchange;
    private double shares = Double.MAX_VALUE;
    private double lowPrice = Double.MAX_VALUE;
    private double highPrice = Double.MAX_VALUE;
    private String currency;

    public String getExchange() {
        return exchange;
    }

    public double getShares() {
        return shares;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public double getHighPrice() {
        return highPrice;
    }

    public String getCurrency() {
        return currency;
    }

    private Ipo() {
    }

    public static Ipo fromXml(Element rootElement) {
        Ipo result = new Ipo();
        for (Object object : rootElement.getContent()) {
            if (object instanceof Element) {
                Element childElement = (Element) object;
                String name = childElement.getName();
                if (Logger.textEquals(name, "EXCHANGE")) {
                    result.exchange = childElement.getText();
                } else if (Logger.textEquals(name, "SHARES")) {
                    result.shares = XmlValues.parseDouble(childElement);
                } else if (Logger.textEquals(name, "LOWPRICE")) {
                    result.lowPrice = XmlValues.parseDouble(childElement);
                } else if (Logger.textEquals(name, "HIGHPRICE")) {
                    result.highPrice = XmlValues.parseDouble(childElement);
                } else if (Logger.textEquals(name, "CURRENCY")) {
                    result.currency = childElement.getText();
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "{exchange=" + exchange + " shares=" + shares + " lowPrice=" + lowPrice + " highPrice=" + highPrice + " currency=" + currency + "}";
    }
}
