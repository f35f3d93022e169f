package feature.calendars.content.data;

import jutils.Logger;

import org.jdom.Element;

/**
 * A dividend: amount and currency with its ex, record and pay dates. A missing amount stays at Double.MAX_VALUE.
 */
public class Dividend {

    private double amount = Double.MAX_VALUE;
    private String currency;
    private EventDate exDate;
    private EventDate recordDate;
    private EventDate payDate;

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public EventDate getExDate() {
        return exDate;
    }

    public EventDate getRecordDate() {
        return recordDate;
    }

    public EventDate getPayDate() {
        return payDate;
    }

    private Dividend() {
    }

    public static Dividend fromXml(Element rootElement) {
        Dividend result = new Dividend();
        for (Object object : rootElement.getContent()) {
            if (object instanceof Element) {
                Element childElement = (Element) object;
                String name = childElement.getName();
                if (Logger.textEquals(name, "AMOUNT")) {
                    result.amount = XmlValues.parseDouble(childElement);
                } else if (Logger.textEquals(name, "CURRENCY")) {
                    result.currency = childElement.getText();
                } else if (Logger.textEquals(name, "EXDATE")) {
                    result.exDate = EventDate.fromXml(childElement);
                } else if (Logger.textEquals(name, "RECORDDATE")) {
                    result.recordDate = EventDate.fromXml(childElement);
                } else if (Logger.textEquals(name, "PAYDATE")) {
                    result.payDate = EventDate.fromXml(childElement);
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "{amount=" + amount + " currency=" + currency + " exDate=" + exDate + " recordDate=" + recordDate + " payDate=" + payDate + "}";
    }
}
