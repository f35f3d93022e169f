/*
 * HashSet of strings that reports String as its element type and null as its default value for
 * ListOfXmlables. It adds iteration typed to strings, a labelled toString and a copy holding the
 * same elements.
 */
package jutils;

import java.util.HashSet;
import java.util.Iterator;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

import obtator.jutils.StringConsumer;

/**
 * A set of strings that also supports Xmlable.
 */
@SuppressWarnings("unchecked") public class StringSet extends HashSet implements ListOfXmlables, DontObfuscate {

    public void forEachString(StringConsumer action) {
        // Each element is cast to String before it reaches the action, so a non-string element
        // fails with ClassCastException.
        for (Iterator iter = iterator(); iter.hasNext() || Logger.controlFlag != 0;) {
            String s = (String) iter.next();
            action.accept(s);
            if (Logger.controlFlag != 0) {
                break;
            }
        }
    }

    public String toString() {
        return "StringSet [" + super.toString() + "]";
    }

    public String describe() {
        return Logger.collectionToString(this);
    }

    public StringSet copy() {
        StringSet ret = new StringSet();
        ret.addAll(this);
        return ret;
    }

    public Class getElementType() {
        return String.class;
    }

    public String getDefaultValue() {
        return null;
    }

}
