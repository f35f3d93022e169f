package feature.configure.data_holders.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jclient.StandInServer;
import jclient.popup.LayoutConfigPanel;

import jcolumn.Column;
import jcolumn.ColumnGroup;
import jcolumn.Columns;

/** The column chooser: columns by group, groups opened by a click, advanced ones behind "more". */
class ColumnChooserTest {

    private static Column column(int id, String title, String group) {
        Column column = new Column(id);
        column.setTitle(title);
        if (group != null)
            column.getGroups().add(new ColumnGroup(group));
        return column;
    }

    private final List<JFrame> frames = new ArrayList<JFrame>();

    @AfterEach
    void close() throws Exception {
        SwingUtilities.invokeAndWait(() -> frames.forEach(JFrame::dispose));
    }

    /** The chooser lists its columns once it is shown. */
    private LayoutConfigPanel show(LayoutConfigPanel panel) {
        JFrame frame = new JFrame();
        frame.add(panel);
        frame.pack();
        frame.setVisible(true);
        frames.add(frame);
        return panel;
    }

    private static List<String> rows(LayoutConfigPanel panel) throws Exception {
        AtomicReference<List<String>> rows = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            List<String> titles = new ArrayList<String>();
            for (Object row : panel.getRows())
                titles.add(row instanceof MoreItem ? "more" : row.toString());
            rows.set(titles);
        });
        return rows.get();
    }

    private static List<String> rowsNow(LayoutConfigPanel panel) {
        List<String> titles = new ArrayList<String>();
        for (Object row : panel.getRows())
            titles.add(row instanceof MoreItem ? "more" : row.toString());
        return titles;
    }

    @Test
    void groupsOpenOnAClickAndAdvancedColumnsWaitBehindMore() throws Exception {
        Columns columns = new Columns();
        columns.add(column(9201, "Bid", "Price"));
        columns.add(column(9202, "Ask", "Price"));
        columns.add(column(9203, "Volume", "Size"));
        columns.add(column(9204, "Hidden", "Size"));
        AtomicReference<LayoutConfigPanel> panel = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> panel.set(show(new LayoutConfigPanel(columns, new ArrayList(), Set.of(9204), Set.of(9202)))));

        // closed groups, by name; the excluded column is nowhere
        assertEquals(List.of("Price", "Size"), rows(panel.get()));
        // Price opens with its plain column; its advanced one waits behind "more"
        SwingUtilities.invokeAndWait(() -> panel.get().clickRow(0));
        StandInServer.waitUntil(() -> rowsNow(panel.get()).size() == 4, 5000);
        assertEquals(List.of("Price", "Bid", "more", "Size"), rows(panel.get()));
        // "more" shows the advanced column, ordered by title
        SwingUtilities.invokeAndWait(() -> panel.get().clickRow(2));
        StandInServer.waitUntil(() -> !rowsNow(panel.get()).contains("more"), 5000);
        assertEquals(List.of("Price", "Ask", "Bid", "Size"), rows(panel.get()));

        // a double click moves Bid to the chosen columns and out of the offered ones
        SwingUtilities.invokeAndWait(() -> {
            ListPanel.getColumnList(panel.get()).setSelectedIndex(2);
            ListPanel.addSelected(panel.get());
        });
        assertEquals(List.of("Price", "Ask", "Size"), rows(panel.get()));
        assertEquals(List.of("Bid"), titles(panel.get().getChosenColumns()));
        // closing Price takes its columns away again
        SwingUtilities.invokeAndWait(() -> panel.get().clickRow(0));
        StandInServer.waitUntil(() -> rowsNow(panel.get()).size() == 2, 5000);
        assertEquals(List.of("Price", "Size"), rows(panel.get()));
    }

    @Test
    void aColumnOfNoGroupOrOfTwoListsAllColumnsFlatByTitle() throws Exception {
        Columns columns = new Columns();
        columns.add(column(9301, "Volume", "Size"));
        columns.add(column(9302, "Change", null));
        columns.add(column(9303, "Ask", "Price"));
        AtomicReference<LayoutConfigPanel> panel = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> panel.set(show(new LayoutConfigPanel(columns, List.of(columns.get(0)), Collections.EMPTY_SET,
                Collections.EMPTY_SET))));
        // the chosen column is not offered
        assertEquals(List.of("Ask", "Change"), rows(panel.get()));
    }

    private static List<String> titles(List chosen) {
        List<String> titles = new ArrayList<String>();
        for (Object column : chosen)
            titles.add(column.toString());
        return titles;
    }
}
