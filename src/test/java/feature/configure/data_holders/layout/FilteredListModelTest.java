package feature.configure.data_holders.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.jupiter.api.Test;

class FilteredListModelTest {

    private static List<Object> shown(FilteredListModel model) {
        List<Object> rows = new ArrayList<Object>();
        for (int i = 0; i < model.getSize(); i++)
            rows.add(model.getElementAt(i));
        return rows;
    }

    @Test
    void hiddenRowsLeaveTheListAndComeBackAtTheirPlace() {
        DefaultListModel<String> source = new DefaultListModel<String>();
        for (String s : new String[] {"A", "B", "C", "D"})
            source.addElement(s);
        FilteredListModel model = new FilteredListModel(source);
        List<String> events = new ArrayList<String>();
        model.addListDataListener(new ListDataListener() {
            public void intervalAdded(ListDataEvent e) {
                events.add("added " + e.getIndex0());
            }

            public void intervalRemoved(ListDataEvent e) {
                events.add("removed " + e.getIndex0());
            }

            public void contentsChanged(ListDataEvent e) {
            }
        });

        model.setIncluded(1, false);
        model.setIncluded(2, false);
        assertEquals(List.of("A", "D"), shown(model));
        assertEquals(3, model.sourceIndexOf(1));
        assertEquals(1, model.filteredIndexOf(3));

        model.setIncluded(2, true);
        assertEquals(List.of("A", "C", "D"), shown(model));
        assertEquals(List.of("removed 1", "removed 1", "added 1"), events);

        // a row the source gains is shown; the hidden row stays hidden
        source.add(1, "X");
        assertEquals(List.of("A", "X", "C", "D"), shown(model));
    }

    @Test
    void aChangedRowIsReportedAtItsFilteredPlace() {
        DefaultListModel<String> source = new DefaultListModel<String>();
        for (String s : new String[] {"A", "B", "C"})
            source.addElement(s);
        FilteredListModel model = new FilteredListModel(source);
        List<Integer> changed = new ArrayList<Integer>();
        model.addListDataListener(new ListDataListener() {
            public void intervalAdded(ListDataEvent e) {
            }

            public void intervalRemoved(ListDataEvent e) {
            }

            public void contentsChanged(ListDataEvent e) {
                changed.add(e.getIndex0());
            }
        });
        model.setIncluded(0, false);
        source.set(2, "Z");
        assertEquals(List.of(1), changed);
        assertEquals("Z", model.getElementAt(1));
    }
}
