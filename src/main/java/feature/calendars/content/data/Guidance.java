/*
 * Parses one guidance entry from an element. The TYPE text maps to a MetricType constant, and the
 * VALUEUNITCURRENCY, PERIOD and QUALIFIERLIST children are passed to their own fromXml parsers.
 * The getters expose the results, and toString joins them on one line.
 */
package feature.calendars.content.data;

import jutils.Logger;

import org.jdom.Element;

public class Guidance {

    private MetricType type;
    private ValueUnitCurrency value;
    private GuidancePeriod period;
    private Qualifiers qualifiers;

    /**
     * @return the type
     */
    public MetricType getType() {
        return type;
    }

    /**
     * @return the value
     */
    public ValueUnitCurrency getValue() {
        return value;
    }

    /**
     * @return the period
     */
    public GuidancePeriod getPeriod() {
        return period;
    }

    /**
     * @return the qualifiers
     */
    public Qualifiers getQualifiers() {
        return qualifiers;
    }

    private Guidance() {
    }

    public static Guidance fromXml(Element rootElement) {
        // Each field stays null when its child is absent, and a repeated child replaces the
        // earlier value.
        Guidance guidance = new Guidance();
        for (Object object : rootElement.getContent()) {
            if (object instanceof Element) {
                Element childElement = (Element) object;
                String name = childElement.getName();
                if (Logger.textEquals(name, "TYPE")) {
                    // Only the registered labels Revenue, FFO and EPS match, in any letter case;
                    // any other text yields null.
                    guidance.type = MetricType.fromLabel(childElement.getText());
                } else if (Logger.textEquals(name, "VALUEUNITCURRENCY")) {
                    guidance.value = ValueUnitCurrency.fromXml(childElement);
                } else if (Logger.textEquals(name, "PERIOD")) {
                    guidance.period = GuidancePeriod.fromXml(childElement);
                } else if (Logger.textEquals(name, "QUALIFIERLIST")) {
                    guidance.qualifiers = Qualifiers.fromXml(childElement);
                }
            }
        }
        return guidance;
    }

    @Override
    public String toString() {
        // The qualifier list prints one entry per line with a trailing newline, so this text can
        // span several lines.
        return "{type=" + type + " value=" + value + " period=" + period + " qualifierList=" + qualifiers + "}";
    }
}
