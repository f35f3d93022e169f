package feature.calendars.content.data;

import java.text.DateFormat;
import java.util.Date;

import jutils.Logger;

import org.jdom.Element;

/**
 * Reads the text of an element as a number or date. A value that does not parse is logged and
 * gives the "absent" value: 0 for an int, Double.MAX_VALUE for a double, null for a date.
 */
class XmlValues {

    private XmlValues() {
    }

    static int parseInt(Element element) {
        String text = element.getTextTrim();
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException x) {
            Logger.warn("Cannot parse " + element.getName() + " as int: " + text);
            return 0;
        }
    }

    static double parseDouble(Element element) {
        String text = element.getTextTrim();
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException x) {
            Logger.warn("Cannot parse " + element.getName() + " as double: " + text);
            return Double.MAX_VALUE;
        }
    }

    static Date parseDate(DateFormat format, Element element) {
        String text = element.getTextTrim();
        try {
            synchronized (format) {
                return format.parse(text);
            }
        } catch (Exception x) {
            Logger.warn("Cannot parse " + element.getName() + " as date: " + text);
            return null;
        }
    }
}
