package jclient.selectmenu;

import jutils.Validatable;

/**
 * Hears the answer of a symbol lookup, and actions taken on it.
 */
public interface SelectionCallback {

    void onSelectionChanged(Validatable validatable);

    void onAction(Object actor, String expression);
}
