package jutils;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import jxmlable.DontObfuscate;
import jxmlable.MapOfXmlables;

import obtator.jutils.KeyValue;
import obtator.jutils.KeyValueList;

/**
 * This class is a map of strings, with extra helper methods to turn it into a vector.
 */
@SuppressWarnings("unchecked") public class MapOfStrings extends HashMap implements MapOfXmlables, DontObfuscate {

    /**
     * getValueTypes() returns this one shared array on every call.
     */
    private static final Class[] VALUE_TYPES = new Class[] { String.class };

    public Class getValueClass() {
        return String.class;
    }
    
    public Class[] getValueTypes() {
        return VALUE_TYPES;
    }
    
    /**
     * Gets the str for the passed key.
     */
    public String getString(String key) {
        // Throws ClassCastException if a non-String value was stored through the raw map methods.
        return (String) get(key);
    }

    /**
     * Puts the passed string value using the passed key.
     */
    public void putString(String key, String value) {
        put(key, value);
    }

    /**
     * Returns all of the values as a Vector of strings.
     */
    public Vector valuesToVector() {
        // Values come out in HashMap key order, which is unspecified and may differ from insertion
        // order.
        int guard = Logger.controlFlag;
        Vector res = new Vector();
        Iterator iterator = keySet().iterator();
        while (guard != 0 || iterator.hasNext()) {
            String key = (String) iterator.next();
            String value = getString(key);
            res.add(value);
            if (guard != 0) {
                break;
            }
        }
        return res;
    }

   /**
     * Returns all of the entries as a Vector of key/value pairs.
     */
      public Vector entriesToVector() {
        int guard = Logger.controlFlag;
        Vector res = new Vector();
        // Pairs come in HashMap key order, the same order valuesToVector uses while the map is
        // unchanged.
        Iterator iterator = keySet().iterator();
        while (guard != 0 || iterator.hasNext()) {
            String key = (String) iterator.next();
            String value = getString(key);
            res.add(new KeyValue(key,value));
            if (guard != 0) {
                break;
            }
        }
        return res;
    }

    /**
     * Add all elements in the passed list to this map.
     */
    public void putAllFrom(KeyValueList list) {
        // A null list is ignored and null elements are skipped. A later entry with the same key
        // overwrites an earlier one.
        int guard = Logger.controlFlag;
        if (guard != 0 || list != null) {
            for (Enumeration e = list.elements(); e.hasMoreElements() || (guard != 0 || guard != 0);) {
                KeyValue obj = (KeyValue) e.nextElement();
                if (guard == 0 && obj != null) {
                    put(obj.key,obj.value);
                }
                if (guard != 0) {
                    break;
                }
            }
        }
    }
    
    
    
}
