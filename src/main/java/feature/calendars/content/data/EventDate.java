package feature.calendars.content.data;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jdom.Element;

/**
 * A date of the feed: the element's text "yyyy-MM-dd", optionally followed by "'T'HH:mm" (a
 * time of day). getFormatted shows the date and, when there is one, the time.
 */
public class EventDate {

    private static final String datePattern = "yyyy-MM-dd";
    private static final String timePattern = "yyyy-MM-dd'T'HH:mm";

    private Date date;
    private boolean hasTime;

    public Date getDate() {
        return date;
    }

    public boolean hasTime() {
        return hasTime;
    }

    private EventDate() {
    }

    /**
     * Returns null when the text is neither form.
     */
    public static EventDate fromXml(Element element) {
        String text = element.getTextTrim();
        EventDate result = new EventDate();
        result.hasTime = text.indexOf('T') > 0;
        DateFormat format = new SimpleDateFormat(result.hasTime ? timePattern : datePattern);
        format.setLenient(false);
        result.date = XmlValues.parseDate(format, element);
        return (result.date != null) ? result : null;
    }

    public String getFormatted() {
        return new SimpleDateFormat(hasTime ? "MMM d, yyyy HH:mm" : "MMM d, yyyy").format(date);
    }

    @Override
    public String toString() {
        return getFormatted();
    }
}
