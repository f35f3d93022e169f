package veldaren;

import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;

import veldaren.table.EditorHandler;

/**
 * A text field with a list of choices: typed text is completed from the list (see ListLookup),
 * the choices are offered in the field's popup.
 */
public class ComboTextField extends JTSTextField {
    private final ChoiceList choices = new ChoiceList();

    /** The list of the field's choices. */
    public ChoiceList getChoiceList() {
        return choices;
    }

    /** Confirming the field (Enter) goes to the handler. */
    public void addEditorHandler(EditorHandler handler) {
        addActionListener(handler);
    }

    /** Offers the items, with the given one selected. */
    public void offerChoices(List items, Object selected) {
        DefaultListModel model = choices.getModel();
        model.clear();
        for (Object item : items) {
            model.addElement(item);
        }
        choices.getList().setSelectedValue(selected, true);
        setChoices(items, selected);
    }

    /** The choices of a ComboTextField, shown in a list. */
    public static class ChoiceList {
        private final DefaultListModel model = new DefaultListModel();
        private final JList list = new JList(model);

        public JList getList() {
            return list;
        }

        DefaultListModel getModel() {
            return model;
        }
    }
}
