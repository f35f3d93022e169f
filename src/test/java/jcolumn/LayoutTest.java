package jcolumn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Properties;

import org.junit.jupiter.api.Test;

class LayoutTest {

    static {
        for (int id : new int[] { 0, 34, 1, 2, 3, 570 }) {
            if (Column.forId(id) == null) {
                new Column(id);
            }
        }
    }

    private static Layout quoteLayout() {
        // base ids of the set plus RSI as an extra column the user can add
        return new LayoutConfigPanel("Quotes", new int[] { 0, 34, 1, 2, 3 }, new int[] { 570 }).newLayout();
    }

    @Test
    void addRemoveReorderAndReset() {
        Layout layout = quoteLayout();
        // the extra column is offered, not shown
        assertEquals("0,34,1,2,3", layout.toSettings());
        assertFalse(layout.removeColumn(Column.forId(570)));

        assertTrue(layout.removeColumn(Column.forId(3)));
        assertEquals("0,34,1,2", layout.toSettings());
        assertTrue(layout.addColumn(Column.forId(570)));
        assertFalse(layout.addColumn(Column.forId(570)));
        assertTrue(layout.moveColumn(4, 1));
        assertEquals("0,570,34,1,2", layout.toSettings());
        assertFalse(layout.moveColumn(0, 9));

        layout.reset();
        assertEquals("0,34,1,2,3", layout.toSettings());
    }

    @Test
    void layoutIsKeptInTheSettings() {
        Layout layout = quoteLayout();
        layout.removeColumn(Column.forId(1));
        layout.addColumn(Column.forId(570));
        layout.moveColumn(0, 3);
        Properties settings = new Properties();
        layout.save(settings);

        Layout restored = quoteLayout();
        restored.restore(settings);
        assertEquals("34,2,3,0,570", restored.toSettings());
        assertEquals("34,2,3,0,570", settings.getProperty(restored.settingsKey()));
    }

    @Test
    void badSettingsValuesAreSkipped() {
        Layout layout = quoteLayout();
        layout.applySettings("2,x,999,0,2");
        assertEquals("2,0", layout.toSettings());
        layout.applySettings("nothing");
        assertEquals("2,0", layout.toSettings());
    }
}
