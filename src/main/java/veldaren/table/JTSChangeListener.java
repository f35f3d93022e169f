package veldaren.table;

import veldaren.JTSTextField;

/**
 * Told when the value of a field changes: typed or picked from its choices.
 */
public interface JTSChangeListener {
    void valueChanged(JTSTextField field);
}
