package feature.configure.data_holders.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jclient.StandInServer;

import scanner.ScanParameterResponse;
import scanner.filter.FilterList;

/** The filter chooser: filters by category, narrowed by the search text; a chosen filter's value is edited. */
class FilterChooserTest {
    private static final String XML = "<ScanParameterResponse><FilterList>"
            + "<SimpleFilter><key>priceAbove</key><name>priceAbove</name><label>Price Above</label><category>Price</category></SimpleFilter>"
            + "<SimpleFilter><key>capAbove</key><name>capAbove</name><label>Market Cap Above</label><category>Price</category></SimpleFilter>"
            + "<SimpleFilter><key>volAbove</key><name>volAbove</name><label>Volume Above</label><category>Volume</category></SimpleFilter>"
            + "</FilterList></ScanParameterResponse>";

    private JFrame frame;

    @AfterEach
    void close() throws Exception {
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    /** The rows once the events before have been handled (the panel fills itself when shown). */
    private static List<String> rows(FilterConfigPanel panel) throws Exception {
        List<String> rows = new ArrayList<String>();
        SwingUtilities.invokeAndWait(() -> {
            for (Object row : panel.getRows())
                rows.add(row.toString());
        });
        return rows;
    }

    @Test
    void categoriesOpenTheSearchNarrowsAndAChosenFilterTakesItsValue() throws Exception {
        ScanParameterResponse response = new ScanParameterResponse();
        jxmlable.XmlParser.parse(response, new ByteArrayInputStream(XML.getBytes(StandardCharsets.UTF_8)));
        FilterList filters = response.getFilterList();
        AtomicReference<FilterConfigPanel> panel = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            panel.set(new FilterConfigPanel(filters, new ArrayList(), Collections.EMPTY_SET));
            frame = new JFrame();
            frame.add(panel.get());
            frame.pack();
            frame.setVisible(true);
        });
        assertEquals(List.of("Price", "Volume"), rows(panel.get()));

        // the Price category opens with its filters by label
        SwingUtilities.invokeAndWait(() -> panel.get().clickRow(0));
        StandInServer.waitUntil(() -> panel.get().getRows().size() == 4, 5000);
        assertEquals(List.of("Price", "Market Cap Above", "Price Above", "Volume"), rows(panel.get()));

        // the search text keeps the filters whose label holds it
        SwingUtilities.invokeAndWait(() -> {
            panel.get().getSearchField().setText("cap");
            panel.get().getSearchField().postActionEvent();
        });
        assertEquals(List.of("Price", "Market Cap Above"), rows(panel.get()));

        // a double click chooses it; Enter in the editor gives it the typed value
        SwingUtilities.invokeAndWait(() -> {
            ListPanel.getFilterList(panel.get()).setSelectedIndex(1);
            ListPanel.addSelected(panel.get());
            ListPanel.getTargetColumnList(panel.get()).setSelectedIndex(0);
            FilterEditor editor = FilterConfigPanel.getEditor(panel.get());
            editor.getValueField().setText("1000");
            editor.getValueField().postActionEvent();
        });
        assertEquals(1, panel.get().getChosenFilters().size());
        assertEquals("1000", panel.get().getChosenFilters().get(0).getValue());
        // a chosen filter stays offered; choosing it again adds nothing
        SwingUtilities.invokeAndWait(() -> ListPanel.addSelected(panel.get()));
        assertEquals(1, panel.get().getChosenFilters().size());
    }
}
