package feature.calendars.content.data;

import jutils.Logger;

import org.jdom.Element;

/**
 * A stock split: new shares for old ones. A missing factor stays at Double.MAX_VALUE.
 */
public class Split {

    private double newShares = Double.MAX_VALUE;
    private double oldShares = Double.MAX_VALUE;
    private EventDate exDate;

    public double getNewShares() {
        return newShares;
    }

    public double getOldShares() {
        return oldShares;
    }

    public EventDate getExDate() {
        return exDate;
    }

    private Split() {
    }

    public static Split fromXml(Element rootElement) {
        Split result = new Split();
        for (Object object : rootElement.getContent()) {
            if (object instanceof Element) {
                Element childElement = (Element) object;
                String name = childElement.getName();
                if (Logger.textEquals(name, "NEWSHARES")) {
                    result.newShares = XmlValues.parseDouble(childElement);
                } else if (Logger.textEquals(name, "OLDSHARES")) {
                    result.oldShares = XmlValues.parseDouble(childElement);
                } else if (Logger.textEquals(name, "EXDATE")) {
                    result.exDate = EventDate.fromXml(childElement);
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "{newShares=" + newShares + " oldShares=" + oldShares + " exDate=" + exDate + "}";
    }
}
