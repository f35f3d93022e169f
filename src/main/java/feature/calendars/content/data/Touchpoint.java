package feature.calendars.content.data;

import jutils.Logger;

import org.jdom.Element;

/**
 * A touchpoint of an event: how to follow it (a phone number, a web address). Unknown tags are skipped.
 */
public class Touchpoint {

    private String type;
    private String name;
    private String value;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    private Touchpoint() {
    }

    public static Touchpoint fromXml(Element rootElement) {
        Touchpoint result = new Touchpoint();
        for (Object object : rootElement.getContent()) {
            if (object instanceof Element) {
                Element childElement = (Element) object;
                String name = childElement.getName();
                if (Logger.textEquals(name, "TYPE")) {
                    result.type = childElement.getText();
                } else if (Logger.textEquals(name, "NAME")) {
                    result.name = childElement.getText();
                } else if (Logger.textEquals(name, "VALUE")) {
                    result.value = childElement.getText();
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "{type=" + type + " name=" + name + " value=" + value + "}";
    }
}
