package veldaren;

/**
 * One entry a text field offers in its popup: a label, and the value the field takes when the
 * entry is picked. Entries that are not selectable are notes.
 */
public interface FieldChoice {
    String getLabel();

    String getValue();

    boolean isSelectable();
}
