package veldaren.table;

import veldaren.JTSTextField;

/**
 * Told when a price field's edit is taken: a popup price picked or the text committed.
 */
public interface EditListener {
    void editPerformed(JTSTextField field, String text);
}
