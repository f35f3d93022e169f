package feature.configure.data_holders.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import feature.configure.plugins.custom.panel.ApplicableDescription;

/** Where a layout applies: a described place shows as Custom; the Default choice drops the description. */
class SettingsPanelTest {

    private static String header(JList list, int row) {
        return ((JLabel) list.getCellRenderer().getListCellRendererComponent(list, list.getModel().getElementAt(row), row, false, false)).getText();
    }

    @Test
    void theDefaultChoiceAppliesTheLayoutNowhereInParticular() throws Exception {
        AtomicReference<SettingsPanel> panel = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            panel.set(new SettingsPanel());
            panel.get().setDescription(new ApplicableDescription("US stocks"));
        });
        JList list = panel.get().getChoiceList();
        assertEquals("Default", header(list, 0));
        assertEquals("Custom", header(list, 1));
        assertEquals(1, list.getSelectedIndex());
        assertEquals("US stocks", panel.get().getDescription().getText());

        SwingUtilities.invokeAndWait(() -> list.setSelectedIndex(0));
        assertFalse(panel.get().getDescription().isApplicable());
    }
}
