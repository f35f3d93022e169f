package feature.calendars.content.data;

import jutils.Logger;

import org.jdom.Element;

/**
 * The period a guidance is for: its type and fiscal year.
 */
public class GuidancePeriod {

    private PeriodType type;
    private int fiscalYear;

    public PeriodType getType() {
        return type;
    }

    public int getFiscalYear() {
        return fiscalYear;
    }

    private GuidancePeriod() {
    }

    public static GuidancePeriod fromXml(Element rootElement) {
        GuidancePeriod result = new GuidancePeriod();
        for (Object object : rootElement.getContent()) {
            if (object instanceof Element) {
                Element childElement = (Element) object;
                String name = childElement.getName();
                if (Logger.textEquals(name, "TYPE")) {
                    result.type = PeriodType.fromLabel(childElement.getText());
                } else if (Logger.textEquals(name, "FISCALYEAR")) {
                    result.fiscalYear = XmlValues.parseInt(childElement);
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "{type=" + type + " fiscalYear=" + fiscalYear + "}";
    }
}
