package jutils;

import java.awt.Color;

import javax.swing.JTextField;

/**
 * Text field for one kind of data ("STR", "INT", ...): it can force upper case, highlights itself
 * while focused, and selects its text when text is set through it.
 */
public class DataTextField extends JTextField {

    private final String dataType;
    private boolean upperCase;
    private boolean selectionEnabled = true;
    private boolean partialSelection;
    private Color focusBackground;
    private Color normalBackground;

    public DataTextField(String dataType, int columns) {
        super(columns);
        this.dataType = dataType;
        normalBackground = getBackground();
        addFocusListener(new FocusHandler(this));
    }

    public void setUpperCase(boolean upperCase) { this.upperCase = upperCase; }
    public void setFocusBackground(Color c) { focusBackground = c; }
    public void setSelectionEnabled(boolean b) { selectionEnabled = b; }
    public void setPartialSelection(boolean b) { partialSelection = b; }

    /** Sets the text later on the event thread and puts the caret at position. */
    public void setTextAndSelect(String text, int position) {
        Logger.runLater(new SelectTextTask(this, text, position));
    }

    static String convertText(DataTextField f, String text) {
        return f.upperCase && text != null ? text.toUpperCase() : text;
    }

    static boolean isSelectionEnabled(DataTextField f) { return f.selectionEnabled; }
    static boolean isPartialSelection(DataTextField f) { return f.partialSelection; }
    static String getDataType(DataTextField f) { return f.dataType; }
    static boolean isUpperCase(DataTextField f) { return f.upperCase; }
    static Color getFocusBackground(DataTextField f) { return f.focusBackground; }
    static Color getNormalBackground(DataTextField f) { return f.normalBackground; }
}
