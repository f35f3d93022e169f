package trader.common.quote;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jclient.StandInServer;
import ji18n.Language;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import obtator.jconnection.DisconnectReason;
import trader.common.tag.TagButton;

class ContractSearchPanelTest {

    private static <T> List<T> find(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c))
                found.add(type.cast(c));
            if (c instanceof Container)
                found.addAll(find((Container) c, type));
        }
        return found;
    }

    private static JDialog messageShowing(String text) {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing()) {
                for (JOptionPane pane : find(((JDialog) w).getContentPane(), JOptionPane.class))
                    if (text.equals(pane.getMessage()))
                        return (JDialog) w;
            }
        }
        return null;
    }

    @Test
    void anUnknownSymbolTypedInTheContractEntryShowsTheNoContractMessage() throws Exception {
        StandInServer server = new StandInServer();
        ControlConnection control = server.connect();
        ServiceConnection connection = control.startMarketData();
        try {
            long end = System.currentTimeMillis() + 10000;
            while (!connection.hasActiveConnection() && System.currentTimeMillis() < end)
                Thread.sleep(50);

            ContractSearchPanel[] panel = new ContractSearchPanel[1];
            SwingUtilities.invokeAndWait(() -> {
                panel[0] = new ContractSearchPanel(null, null);
                find(panel[0], CompleteColumnsTask.class).get(0).setText("NOSUCH");
                find(panel[0], TagButton.class).get(0).doClick();
            });
            String text = Language.format("RStkSDefReg_Inf", new String[] { "NOSUCH" });
            end = System.currentTimeMillis() + 5000;
            while (messageShowing(text) == null && System.currentTimeMillis() < end)
                Thread.sleep(50);
            JDialog dialog = messageShowing(text);
            assertTrue(dialog != null);
            SwingUtilities.invokeAndWait(dialog::dispose);
        } finally {
            connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
            server.close();
        }
    }
}
