package veldaren;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import veldaren.table.JTSChangeListener;

/**
 * The text field of the editable table cells. It may offer choices (FieldChoice entries) in a
 * popup; picking one puts its value in the field and tells the change listeners. A field whose
 * value is not editable takes no typing.
 */
public class JTSTextField extends JTextField {
    private final List<JTSChangeListener> changeListeners = new ArrayList<JTSChangeListener>();
    private List choices = new ArrayList();
    private Object selectedChoice;
    private String rawText;

    public JTSTextField() {
    }

    public void addChangeListener(JTSChangeListener listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(JTSChangeListener listener) {
        changeListeners.remove(listener);
    }

    protected void fireValueChanged() {
        for (JTSChangeListener listener : new ArrayList<JTSChangeListener>(changeListeners)) {
            listener.valueChanged(this);
        }
    }

    public void setValueEditable(boolean editable) {
        setEditable(editable);
    }

    public boolean isValueEditable() {
        return isEditable();
    }

    /** The choices to offer: the given entries, after the header entry when there is one. */
    public List buildChoices(List items, Object header) {
        List list = new ArrayList();
        if (header != null) {
            list.add(header);
        }
        if (items != null) {
            list.addAll(items);
        }
        return list;
    }

    /** Offers the choices in the field's popup; the selected one is marked there. */
    public void setChoices(List choices, Object selected) {
        this.choices = choices == null ? new ArrayList() : choices;
        this.selectedChoice = selected;
        JPopupMenu popup = null;
        for (Object choice : this.choices) {
            if (popup == null) {
                popup = new JPopupMenu();
            }
            popup.add(menuItem(choice));
        }
        setComponentPopupMenu(popup);
    }

    private JMenuItem menuItem(final Object choice) {
        if (!(choice instanceof FieldChoice)) {
            return new JMenuItem(String.valueOf(choice));
        }
        FieldChoice fc = (FieldChoice) choice;
        String text = fc.getValue() == null ? fc.getLabel() : fc.getLabel() + "  " + fc.getValue();
        JMenuItem item = new JMenuItem(choice == selectedChoice ? "> " + text : text);
        item.setEnabled(fc.isSelectable());
        item.addActionListener(e -> pick(fc));
        return item;
    }

    /** Takes the choice's value into the field. */
    public void pick(FieldChoice choice) {
        if (choice != null && choice.isSelectable() && choice.getValue() != null) {
            setText(choice.getValue());
            fireValueChanged();
        }
    }

    public List getChoices() {
        return choices;
    }

    public Object getSelectedChoice() {
        return selectedChoice;
    }

    /** Shows the formatted text; the raw text is kept for reading the value back unchanged. */
    public void setFormatted(String formatted, String raw) {
        rawText = raw;
        setText(formatted == null ? "" : formatted);
    }

    public String getRawText() {
        return rawText;
    }
}
