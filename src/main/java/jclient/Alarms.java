package jclient;

import java.util.HashMap;
import java.util.Map;

public class Alarms {
    private final Map<String, Object> values = new HashMap<>();
    private final Object kind;
    private final Object text;
    private final Object sound;
    private final jclient.record.AlarmsListener listener;

    public Alarms() {
        this(null, null, null, null);
    }

    /** The alarms of a trigger's kind, text and sound; the listener hears of them when cleared. */
    public Alarms(Object kind, Object text, Object sound, jclient.record.AlarmsListener listener) {
        this.kind = kind;
        this.text = text;
        this.sound = sound;
        this.listener = listener;
    }

    /** Takes the trigger as the current row action (h). */
    public void setRowAction(AlertECTriggerable alert) {
        values.put("h", alert);
    }

    /** What the alarms hold: their kind, text and sound and the last row action. */
    public Object getState() {
        return new Object[] { kind, text, sound, getRowAction() };
    }

    public Object getRowAction() {
        return values.get("h");
    }

    public boolean m() {
        Object value = values.get("m");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean n() {
        Object value = values.get("n");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean o() {
        Object value = values.get("o");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean p() {
        Object value = values.get("p");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean q() {
        Object value = values.get("q");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** The alarms are dropped: the records bound to them are let go. */
    public void unbindAll() {
        bound.clear();
    }

    public void u() {
    }

    public boolean v() {
        Object value = values.get("v");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean w() {
        Object value = values.get("w");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean x() {
        Object value = values.get("x");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean y() {
        Object value = values.get("y");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean z() {
        Object value = values.get("z");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    private final java.util.List<Object> bound = new java.util.ArrayList<>();

    /** Binds a record to the alarms: its alarm state is shown on the record's row. */
    public <R> R bind(Object a0) {
        if (a0 != null && !bound.contains(a0)) {
            bound.add(a0);
        }
        return null;
    }

    public java.util.List<Object> getBound() {
        return bound;
    }

    private AlarmsAdapter source;

    /** The record source of the alarms: a record bound through it is bound to the alarms. */
    public synchronized jclient.record.RecordSource source() {
        if (source == null) {
            source = new AlarmsAdapter(this);
        }
        return source;
    }
}
