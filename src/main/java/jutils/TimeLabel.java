package jutils;

import java.util.Date;

/**
 * A label of a point in time: its text and the time it stands for.
 */
public class TimeLabel {

    private final String text;
    private final Date time;

    public TimeLabel(String text, Date time) {
        this.text = text;
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public Date getTime() {
        return time;
    }

    public String toString() {
        return text;
    }
}
