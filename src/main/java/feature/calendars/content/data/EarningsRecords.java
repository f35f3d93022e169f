/*
 * Parses each EARNINGSRECORD child of an element with EarningsRecord.fromXml into this list,
 * keeping document order and skipping other children. The private constructor leaves fromXml as
 * the only way to build one.
 */
package feature.calendars.content.data;

import java.util.ArrayList;

import jutils.Logger;

import org.jdom.Element;

public class EarningsRecords extends ArrayList<EarningsRecord> {

    private EarningsRecords() {
    }

    public static EarningsRecords fromXml(Element rootElement) {
        EarningsRecords earningsRecords = new EarningsRecords();
        for (Object object : rootElement.getContent()) {
            if (object instanceof Element) {
                Element childElement = (Element) object;
                String name = childElement.getName();
                if (Logger.textEquals(name, "EARNINGSRECORD")) {
                    earningsRecords.add(EarningsRecord.fromXml(childElement));
                }
            }
        }
        return earningsRecords;
    }


    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        for (EarningsRecord eps : this) {
            // One record per line, each followed by a newline, so an empty list gives an empty
            // string.
            result.append(eps.toString()).append('\n');
        }
        return result.toString();
    }
}
