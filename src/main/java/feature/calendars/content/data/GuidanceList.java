/*
 * Parses a list of guidance entries and an optional timestamp from one element. Each GUIDANCE
 * child becomes a Guidance in document order, and a TIMESTAMP child is read through a shared UTC
 * ISO-8601 format. toString prints the timestamp first and then one entry per line.
 */
package feature.calendars.content.data;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import jutils.Logger;

import org.jdom.Element;

public class GuidanceList extends ArrayList<Guidance> {

    /**
     * The literal 'Z' is matched as text and not as an offset, so the format's zone is set to
     * UTC.
     */
    private static final DateFormat isoTimestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    static {
        isoTimestampFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /**
     * Null until a TIMESTAMP child is seen; when there are several, the last one wins.
     */
    private Date timeStamp;

    /**
     * @return the timeStamp
     */
    public Date getTimeStamp() {
        return timeStamp;
    }

    public static GuidanceList fromXml(Element rootElement) {
        GuidanceList list = new GuidanceList();
        for (Object object : rootElement.getContent()) {
            if (object instanceof Element) {
                Element childElement = (Element) object;
                String name = childElement.getName();
                if (Logger.textEquals(name, "GUIDANCE")) {
                    list.add(Guidance.fromXml(childElement));
                } else if (Logger.textEquals(name, "TIMESTAMP")) {
                    list.timeStamp = XmlValues.parseDate(isoTimestampFormat, childElement);
                }
            }
        }
        return list;
    }


    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        if (timeStamp != null) {
            result.append("timeStamp=").append(timeStamp);
        }
        for (Guidance item : this) {
            // The separator is written before an entry only after something is already in the
            // buffer, so with no timestamp the first entry starts the output with no leading
            // newline.
            if (result.length() > 0) {
                result.append('\n');
            }
            result.append(item.toString());
        }
        return result.toString();
    }
}
