/*
 * Parses one calendar event from a JDOM element. The Id and TypeId attributes give the numeric id
 * and the type, and each child element is matched by name into a date, name, touchpoint, split,
 * IPO, dividend or fiscal field. Nested EVENT children go through the same method recursively.
 * Their touchpoints are merged into the parent, and a call-type child supplies the parent's call
 * date and call name. Fields are set only inside fromXml, read through the getters, and printed on
 * one line by toString.
 */
package feature.calendars.content.data;

import java.util.ArrayList;
import java.util.List;

import jutils.Logger;

import org.jdom.Element;

public class CalendarEvent {

    private EventDate startDate;
    private EventDate endDate;
    private String name;
    /**
     * Holds every TOUCHPOINT child, plus those pulled up from nested EVENT children.
     * getTouchpoints returns this list itself, so a caller's changes show up here.
     */
    private final List<Touchpoint> touchpoints = new ArrayList<>();
    private Split split;
    private Ipo ipo;
    private Dividend dividend;
    private int id;
    private EventType type;
    private Quarter quarter;
    private int fiscalYear;
    private EventDate callDate;
    private String callName;

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the startDate
     */
    public EventDate getStartDate() {
        return startDate;
    }

    /**
     * @return the endDate
     */
    public EventDate getEndDate() {
        return endDate;
    }

    /**
     * @return the touchpoints
     */
    public List<Touchpoint> getTouchpoints() {
        return touchpoints;
    }

    /**
     * @return the split
     */
    public Split getSplit() {
        return split;
    }

    /**
     * @return the ipo
     */
    public Ipo getIpo() {
        return ipo;
    }

    /**
     * @return the dividend
     */
    public Dividend getDividend() {
        return dividend;
    }

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @return the type
     */
    public EventType getType() {
        return type;
    }

    /**
     * @return the quarter
     */
    public Quarter getQuarter() {
        return quarter;
    }

    /**
     * @return the fiscalYear
     */
    public int getFiscalYear() {
        return fiscalYear;
    }

    /**
     * @return the callDate
     */
    public EventDate getCallDate() {
        return callDate;
    }

    /**
     * @return the callName
     */
    public String getCallName() {
        return callName;
    }

    /**
     * Private, so instances come only from fromXml; fields with no matching input keep their
     * defaults, which are null references and 0 for id and fiscalYear.
     */
    private CalendarEvent() {
    }

    public static CalendarEvent fromXml(Element rootElement) {
        CalendarEvent event = new CalendarEvent();
        String sourceID = rootElement.getAttributeValue("Id");
        try {
            // An Id rejected by Logger.isNotEmpty gives 0. A non-numeric Id also leaves id at 0,
            // because parseInt throws before the assignment.
            event.id = Logger.isNotEmpty(sourceID) ? Integer.parseInt(sourceID) : 0;
        } catch (NumberFormatException x) {
            Logger.warn("Cannot ID parse as int: " + sourceID);
        }
        String typeBuffer = rootElement.getAttributeValue("TypeId");
        // type stays null when TypeId is missing or not an integer; only the warning records the
        // failure.
        if (Logger.isNotEmpty(typeBuffer)) {
            try {
                event.type = EventType.fromId(Integer.parseInt(typeBuffer));
            } catch (NumberFormatException x) {
                Logger.warn("Cannot parse TYPEID as int: " + typeBuffer);
            }
        }
        // Children are handled in document order, so a repeated single-valued element such as
        // STARTDATE replaces the earlier one while TOUCHPOINT entries accumulate. Text and other
        // non-element content is skipped.
        for (Object object : rootElement.getContent()) {
            if (object instanceof Element) {
                Element childElement = (Element) object;
                String name = childElement.getName();
                if (Logger.textEquals(name, "STARTDATE")) {
                    event.startDate = EventDate.fromXml(childElement);
                } else if (Logger.textEquals(name, "NAME")) {
                    event.name = childElement.getText();
                    if (Logger.isNotEmpty(event.name)) {
                        // A single pass of replace turns each pair of spaces into one, so a run of
                        // three spaces becomes two rather than one.
                        event.name = event.name.replace("  ", " ");
                    }
                } else if (Logger.textEquals(name, "ENDDATE")) {
                    event.endDate = EventDate.fromXml(childElement);
                } else if (Logger.textEquals(name, "TOUCHPOINT")) {
                    event.touchpoints.add(Touchpoint.fromXml(childElement));
                } else if (Logger.textEquals(name, "SPLIT")) {
                    event.split = Split.fromXml(childElement);
                } else if (Logger.textEquals(name, "IPO")) {
                    event.ipo = Ipo.fromXml(childElement);
                } else if (Logger.textEquals(name, "DIVIDEND")) {
                    event.dividend = Dividend.fromXml(childElement);
                } else if (Logger.textEquals(name, "FISCALYEAR")) {
                    event.fiscalYear = XmlValues.parseInt(childElement);
                } else if (Logger.textEquals(name, "QUARTER")) {
                    event.quarter = Quarter.fromLabel(childElement.getText());
                } else if (Logger.textEquals(name, "EVENT")) {
                    // The nested element gets the full parse, so its own nested events are folded
                    // into it first; only its touchpoints and, for a call, its start date and name
                    // are kept.
                    CalendarEvent callEvent = fromXml(childElement);
                    event.touchpoints.addAll(callEvent.getTouchpoints());
                    // With several call-type children, the last one in document order sets
                    // callDate and callName.
                    if (callEvent.getType() == EventType.call) {
                        event.callDate = callEvent.getStartDate();
                        event.callName = callEvent.getName();
                    }
                }
            }
        }
        return event;
    }

    @Override
    public String toString() {
        // Start and end dates print in formatted form and only when set. callDate prints through
        // its own toString, and callName appears only together with it.
        StringBuilder result = new StringBuilder("{");
        if (startDate != null) {
            result.append("startDate=").append(startDate.getFormatted());
        }
        if (endDate != null) {
            result.append(" endDate=").append(endDate.getFormatted());
        }
        result.append(" name=").append(name);
        result.append(" id=").append(id);
        result.append(" type=").append(type);
        result.append(" quarter=").append(quarter);
        result.append(" fiscalYear=").append(fiscalYear);
        if (callDate != null) {
            result.append(" callDate=").append(callDate);
            result.append(" callNameb=").append(callName);
        }
        result.append("}");
        return result.toString();
    }
}
