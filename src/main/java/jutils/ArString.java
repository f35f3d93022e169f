package jutils;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * An ordered list of strings with set operations.
 */
public class ArString extends ArrayList<String> {

    public ArString() {
    }

    public ArString(String s) {
        add(s);
    }

    /** Splits at commas, semicolons and whitespace. */
    public static ArString parse(String text) {
        ArString a = new ArString();
        StringTokenizer st = new StringTokenizer(text == null ? "" : text, ",; \t\n");
        while (st.hasMoreTokens()) {
            a.add(st.nextToken());
        }
        return a;
    }

    public static ArString of(String s) {
        return parse(s);
    }

    public static boolean isSame(ArString a, ArString b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.size() == b.size() && a.containsAll(b) && b.containsAll(a);
    }

    public String getString(int i) { return get(i); }
    public String stringAt(int i) { return get(i); }

    public ArString copy() {
        ArString a = new ArString();
        a.addAll(this);
        return a;
    }

    public ArString getValues() { return copy(); }

    public boolean containsAny(ArString other) {
        for (int i = 0; i < other.size(); i++) {
            if (contains(other.get(i))) {
                return true;
            }
        }
        return false;
    }

    /** The strings of this list that are also in other. */
    public ArString intersect(ArString other) {
        ArString a = copy();
        a.retainAll(other);
        return a;
    }

    /** The strings of this list that are not in other. */
    public ArString minus(ArString other) {
        ArString a = copy();
        a.removeAll(other);
        return a;
    }

    public ArString subtract(ArString other) { return minus(other); }

    /** The strings, "," between them. */
    public String join() {
        return Logger.join(this, ",");
    }

    public String toString() {
        return Logger.join(this, ",");
    }

    /**
     * Hands each string to the callback: a java.util.function.Consumer, or any object with a
     * method accept(String) (the line callbacks of the menus).
     */
    public void each(Object callback) {
        try {
            java.lang.reflect.Method accept = callback instanceof java.util.function.Consumer ? null
                    : callback.getClass().getMethod("accept", String.class);
            if (accept != null) {
                accept.setAccessible(true);
            }
            for (String s : toArray(new String[size()])) {
                if (accept == null) {
                    ((java.util.function.Consumer) callback).accept(s);
                }
                else {
                    accept.invoke(callback, s);
                }
            }
        }
        catch (ReflectiveOperationException e) {
            Logger.logError("Cannot pass strings to " + callback, e);
        }
    }
}
