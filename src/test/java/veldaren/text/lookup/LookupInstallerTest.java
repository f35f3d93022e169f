package veldaren.text.lookup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class LookupInstallerTest {

    /** Typing the start of an item completes the text to the item and selects it in the list. */
    @Test
    void typedPrefixCompletesToListItem() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JList list = new JList(new Object[] { "Apple", "Banana", "Cherry" });
            JTextField field = new JTextField();
            LookupInstaller.installListLookup(field, list);
            field.replaceSelection("ba");
            assertEquals("Banana", field.getText());
            assertEquals("Banana", list.getSelectedValue());
        });
    }

    /** Text that starts no item stays as typed and clears the list's selection. */
    @Test
    void unmatchedTextKeepsTypedText() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JList list = new JList(new Object[] { "Apple", "Banana" });
            JTextField field = new JTextField();
            LookupInstaller.installListLookup(field, list);
            field.replaceSelection("zz");
            assertEquals("zz", field.getText());
            assertNull(list.getSelectedValue());
        });
    }

    /** A typed space is kept, so an item with a space in its name can be typed to. */
    @Test
    void typedSpaceReachesItemWithSpace() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JList list = new JList(new Object[] { "Bank A", "Bank B" });
            JTextField field = new JTextField();
            LookupInstaller.installListLookup(field, list);
            field.replaceSelection("bank");
            field.replaceSelection(" ");
            field.replaceSelection("b");
            assertEquals("Bank B", field.getText());
            assertEquals("Bank B", list.getSelectedValue());
        });
    }
}
