package feature.company.fundamentals.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import feature.company.fundamentals.ActiveSections;
import feature.company.fundamentals.SectionConfig;
import feature.company.fundamentals.SectionsDialog;

import jclient.StandInServer;

/** The fundamentals section editor: moves skip hidden default sections, added sections show. */
class SectionEditorTest {

    @AfterEach
    void close() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    private static List<String> rows(FundamentalsSectionConfigPanel panel) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < panel.getTableModel().getRowCount(); i++)
            names.add(((SectionConfig) panel.getTableModel().getRowAt(i, 0)).getName());
        return names;
    }

    @Test
    void movesSkipHiddenDefaultsAndAddedSectionsShow() throws Exception {
        AtomicReference<FundamentalsSectionConfigPanel> editor = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            FundamentalsSectionConfigPanel panel = SectionButtonsPanel.createEditor(true);
            ActiveSections sections = new ActiveSections();
            sections.add(new SectionConfig("Mine", false, Arrays.asList("PEEXCLXOR")));
            ActiveSections.applyDefaults(sections);
            sections.add(new SectionConfig("Other", false, Arrays.asList("YIELD")));
            panel.setActiveSections(sections);
            editor.set(panel);
        });
        FundamentalsSectionConfigPanel panel = editor.get();
        // the default sections come first and are hidden until shown
        assertEquals(List.of("Valuation", "Income", "Mine", "Other"), names(FundamentalsSectionConfigPanel.getActiveSections(panel)));
        assertEquals(List.of("Mine", "Other"), rows(panel));

        // Other moves up past Mine
        SwingUtilities.invokeAndWait(() -> {
            panel.setShowDefaults(false);
            selectRow(panel, 1);
            panel.onMoveUpSelected();
        });
        assertEquals(List.of("Valuation", "Income", "Other", "Mine"), names(FundamentalsSectionConfigPanel.getActiveSections(panel)));
        SwingUtilities.invokeAndWait(() -> {
            selectRow(panel, 1);
            panel.onMoveUpSelected();
        });
        assertEquals(List.of("Valuation", "Income", "Mine", "Other"), names(FundamentalsSectionConfigPanel.getActiveSections(panel)));
        // the moved section stays selected
        assertEquals(0, tableOf(panel).getSelectedRow());
        // above the first shown section there are only hidden defaults: it stays
        SwingUtilities.invokeAndWait(() -> panel.onMoveUpSelected());
        assertEquals(List.of("Valuation", "Income", "Mine", "Other"), names(FundamentalsSectionConfigPanel.getActiveSections(panel)));

        // shown defaults are moved among
        SwingUtilities.invokeAndWait(() -> {
            panel.setShowDefaults(true);
            selectRow(panel, 2);
            panel.onMoveUpSelected();
        });
        assertEquals(List.of("Valuation", "Mine", "Income", "Other"), rows(panel));

        // Add offers the saved sections the list lacks; the checked one is added and shown
        SwingUtilities.invokeAndWait(() -> FundamentalsSectionConfigPanel.getActiveSections(panel).remove(0));
        SwingUtilities.invokeAndWait(() -> panel.onEdit());
        StandInServer.waitUntil(() -> dialog() != null, 5000);
        SectionsDialog dialog = dialog();
        assertNotNull(dialog);
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(1, dialog.getBoxes().size());
            assertEquals("Valuation", dialog.getBoxes().get(0).getText());
            dialog.getBoxes().get(0).setSelected(true);
            ((javax.swing.JButton) ((java.awt.Container) dialog.getContentPane().getComponent(1)).getComponent(0)).doClick();
        });
        assertEquals(List.of("Mine", "Income", "Other", "Valuation"), rows(panel));
    }

    private static SectionsDialog dialog() {
        for (Window w : Window.getWindows())
            if (w instanceof SectionsDialog && w.isShowing())
                return (SectionsDialog) w;
        return null;
    }

    private static jtable.basic.GridTable tableOf(FundamentalsSectionConfigPanel panel) {
        return find(panel);
    }

    private static jtable.basic.GridTable find(java.awt.Container c) {
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof jtable.basic.GridTable)
                return (jtable.basic.GridTable) child;
            if (child instanceof java.awt.Container) {
                jtable.basic.GridTable t = find((java.awt.Container) child);
                if (t != null)
                    return t;
            }
        }
        return null;
    }

    private static void selectRow(FundamentalsSectionConfigPanel panel, int row) {
        tableOf(panel).setRowSelectionInterval(row, row);
    }

    private static List<String> names(ActiveSections sections) {
        List<String> names = new ArrayList<String>();
        for (SectionConfig s : sections)
            names.add(s.getName());
        return names;
    }
}
