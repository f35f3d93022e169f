/*
 * Collects the text of each QUALIFIER child of an element into a list in document order and skips
 * other children; toString prints one qualifier per line.
 */
package feature.calendars.content.data;

import java.util.ArrayList;

import jutils.Logger;

import org.jdom.Element;

public class Qualifiers extends ArrayList<String> {

    private Qualifiers() {
    }

    public static Qualifiers fromXml(Element rootElement) {
        Qualifiers qualifiers = new Qualifiers();
        for (Object object : rootElement.getContent()) {
            if (object instanceof Element) {
                Element childElement = (Element) object;
                String name = childElement.getName();
                if (Logger.textEquals(name, "QUALIFIER")) {
                    qualifiers.add(childElement.getText());
                }
            }
        }
        return qualifiers;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        for (String qualifier : this) {
            // Every entry, including the last, is followed by a newline, so an empty list prints
            // as an empty string.
            result.append(qualifier).append('\n');
        }
        return result.toString();
    }

    public final static String continuingOperationsQualifier = "FromContinuingOperations";
}
