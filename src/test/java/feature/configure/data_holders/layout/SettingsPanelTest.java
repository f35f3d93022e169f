package feature.configure.data_holders.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import feature.configure.plugins.custom.panel.ApplicableDescription;

/** Where a layout applies: a described place shows as Custom; the Default choice drops the description; a custom one names the scans picked. */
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

    @org.junit.jupiter.api.io.TempDir
    java.nio.file.Path dir;

    @Test
    void aCustomLayoutNamesTheServersSimilarProductsScansPickedForIt() throws Exception {
        jclient.StandInServer server = new jclient.StandInServer();
        jconnection.service.ServiceConnection connection = server.connect().startMarketData();
        try {
            jclient.StandInServer.waitUntil(() -> connection.hasActiveConnection(), 10000);
            jclient.ClientApplication.getInstance().setValue("settingsDirectory", dir.toString());
            SettingsPanel panel = jclient.StandInServer.onEventThread(() -> {
                trader.common.factory.ApplicationFactory.start("tester");
                SettingsPanel p = new SettingsPanel();
                p.setDescription(new ApplicableDescription("Similar FUT products"));
                return p;
            });
            jclient.StandInServer.waitUntil(() -> panel.getScanList().getModel().getSize() > 0, 10000);
            jclient.StandInServer.onEventThread(() -> {
                JList scans = panel.getScanList();
                assertEquals("Similar STK products", String.valueOf(scans.getModel().getElementAt(0)));
                // the answer came after the description: its scan is picked once the list is filled
                assertEquals("Similar FUT products", String.valueOf(scans.getSelectedValue()));
                assertFalse(SettingsPanel.getRequestTracker(panel).isPending(SettingsPanel.getPendingRequest(panel)));
                scans.setSelectedIndex(0);
                assertEquals("Similar STK products", panel.getDescription().getText());
                return null;
            });
        } finally {
            connection.stop(obtator.jconnection.DisconnectReason.DISCONNECT_BY_DESIGN);
            server.close();
        }
    }
}
