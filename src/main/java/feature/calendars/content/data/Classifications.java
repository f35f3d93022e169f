/*
 * Collects the text of each CLASSIFICATION child of an element into a list in document order and
 * ignores all other children; toString puts each entry on its own line.
 */
package feature.calendars.content.data;

import java.util.ArrayList;

import jutils.Logger;

import org.jdom.Element;

public class Classifications extends ArrayList<String> {

    private Classifications() {
    }

    public static Classifications fromXml(Element rootElement) {
        Classifications qualifiers = new Classifications();
        for (Object object : rootElement.getContent()) {
            if (object instanceof Element) {
                Element childElement = (Element) object;
                String name = childElement.getName();
                if (Logger.textEquals(name, "CLASSIFICATION")) {
                    qualifiers.add(childElement.getText());
                }
            }
        }
        return qualifiers;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        for (String value : this) {
            // Every entry, including the last, ends with a newline, so an empty list prints as an
            // empty string.
            result.append(value).append('\n');
        }
        return result.toString();
    }
}
