/*
 * Holds one indicator read from an element: text fields, three numeric values, a data-stream
 * mnemonic and a Classifications list. The period label is also run through an ordered table of
 * DateRule objects to get a start form and an end form. The shared month format here is what
 * DateRule.uppercaseMonth uses to find the month name it upper-cases.
 */
package feature.calendars.content.data;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import jutils.Logger;

import org.jdom.Element;

public class Indicator {

    private static final String quarterMarker = "Q";
    /**
     * Default-locale abbreviated month format shared with DateRule, so the month text it gives
     * matches what the default-locale display formats print.
     */
    private static final DateFormat monthFormat = new SimpleDateFormat("MMM");

    private String unit;
    private String name;
    private String scale;
    private String period;
    private String periodStart;
    private String periodEnd;
    /**
     * Each value keeps Double.MAX_VALUE when its element is absent, so that number, not zero,
     * marks a missing value.
     */
    private double priorValue = Double.MAX_VALUE;
    private double actualValue = Double.MAX_VALUE;
    private double expectedValue = Double.MAX_VALUE;
    private String dataStreamMnemonic;
    private Classifications classifications;

    /**
     * @return the unit
     */
    public String getUnit() {
        return unit;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the scale
     */
    public String getScale() {
        return scale;
    }

    /**
     * @return the period
     */
    public String getPeriod() {
        return period;
    }

    /**
     * @return the period formatted as a start value
     */
    public String getPeriodStart() {
        return periodStart;
    }

    /**
     * End-value form of the period. It uses the short pattern when the matching rule has one and
     * is otherwise the same text as periodStart.
     */
    public String getPeriodEnd() {
        return periodEnd;
    }

    /**
     * @return the priorValue
     */
    public double getPriorValue() {
        return priorValue;
    }

    /**
     * @return the actualValue
     */
    public double getActualValue() {
        return actualValue;
    }

    /**
     * @return the expectedValue
     */
    public double getExpectedValue() {
        return expectedValue;
    }

    /**
     * @return the dataStreamMnemonic
     */
    public String getDataStreamMnemonic() {
        return dataStreamMnemonic;
    }

    /**
     * @return the classifications
     */
    public Classifications getClassifications() {
        return classifications;
    }

    private Indicator() {
        // private for members to be loaded from XML only
    }

    public static Indicator fromXml(Element rootElement) {
        Indicator indicator = new Indicator();
        // Children are matched by name in document order; a repeated element replaces the earlier
        // value, and unknown names are ignored.
        for (Object object : rootElement.getContent()) {
            if (object instanceof Element) {
                Element childElement = (Element) object;
                String name = childElement.getName();
                if (Logger.textEquals(name, "INDICATORNAME")) {
                    indicator.name = childElement.getText();
                } else if (Logger.textEquals(name, "UNIT")) {
                    indicator.unit = childElement.getText();
                } else if (Logger.textEquals(name, "SCALE")) {
                    indicator.scale = childElement.getText();
                } else if (Logger.textEquals(name, "PERIOD")) {
                    indicator.period = childElement.getText();
                    // Both forms are built from the same text. A label with text that no rule can
                    // parse leaves both null, while period keeps the raw text.
                    indicator.periodStart = formatLabel(childElement.getText(), true);
                    indicator.periodEnd = formatLabel(childElement.getText(), false);
                } else if (Logger.textEquals(name, "PRIORVALUE")) {
                    indicator.priorValue = XmlValues.parseDouble(childElement);
                } else if (Logger.textEquals(name, "ACTUALVALUE")) {
                    indicator.actualValue = XmlValues.parseDouble(childElement);
                } else if (Logger.textEquals(name, "EXPECTEDVALUE")) {
                    indicator.expectedValue = XmlValues.parseDouble(childElement);
                } else if (Logger.textEquals(name, "CLASSIFICATIONS")) {
                    indicator.classifications = Classifications.fromXml(childElement);
                } else if (Logger.textEquals(name, "DATASTREAMMNEMONIC")) {
                    indicator.dataStreamMnemonic = childElement.getText();
                }
            }
        }
        return indicator;
    }

    /*
     Rules are tried in order; the first one that can format the period label wins.
     */
    private static final DateRule[] dateRules = {
            new CustomDateRule(),
            new DateRule("'w/o 'MMM'. 'dd', 'yyyy", "MMM d", "M/d"),
            new DateRule("'Biweekly 'MMM'. 'dd', 'yyyy", "MMM d", "M/d"),
            new DateRule("MMM'. 'dd', 'yyyy", "MMM d", "M/d"),
            new DateRule("MMM'. 'yyyy", "MMM", null),
            new SpacedDateRule("MMM'. 'dd', 'yyyy", "MMM d", "M/d")
    };

    /**
     * A label rejected by Logger.isNotEmpty is returned unchanged. Otherwise each rule's output
     * overwrites result in turn, so when no rule matches the answer is null rather than the raw
     * label. A match gets a trailing space, so MAR 5 becomes MAR 5 followed by a space.
     */
    static String formatLabel(final String rawLabel, final boolean startValue) {
        String result = rawLabel;
        if (Logger.isNotEmpty(rawLabel)) {
            for (DateRule rtr : dateRules) {
                result = rtr.formatValue(rawLabel, startValue);
                if (result != null) {
                    result = result + " ";
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // An absent numeric value prints as the Double.MAX_VALUE number.
        return "{unit=" + unit + " name=" + name + " scale=" + scale + " period=" + period + " priorValue=" + priorValue + " actualValue=" + actualValue + " expectedValue=" + expectedValue + " dataStreamMnemonic=" + dataStreamMnemonic
                + " classifications=" + classifications + "}";
    }

    /**
     * Package-level accessor read by DateRule.uppercaseMonth.
     */
    static DateFormat getMonthFormat() {
        return monthFormat;
    }
}
