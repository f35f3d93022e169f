package com.ib.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static jclient.StandInServer.onEventThread;
import static jclient.StandInServer.waitUntil;

import java.awt.Window;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.StandInServer;

class SubChartPromptTest {

    static void addSubChart(ChartWindow w) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < w.getFileMenu().getItemCount(); i++) {
                JMenuItem item = w.getFileMenu().getItem(i);
                if (item != null && "Add Sub Chart...".equals(item.getText()))
                    item.doClick();
            }
        });
    }

    static SubChartSecurityDialog prompt() throws Exception {
        SubChartSecurityDialog[] found = new SubChartSecurityDialog[1];
        waitUntil(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof SubChartSecurityDialog && w.isShowing())
                    found[0] = (SubChartSecurityDialog) w;
            return found[0] != null;
        }, 5000);
        return found[0];
    }

    static List<String> symbols(ChartWindow w) throws Exception {
        return onEventThread(() -> w.getContracts().stream().map(c -> ((ErrorCodes) c).getSymbol()).toList());
    }

    @Test
    void aNewSubChartTakesTheCurrentSecurityOrTheChosenOneAndTheHiddenPromptIsNotAskedAgain() throws Exception {
        try (StandInServer server = new StandInServer()) {
            ClientApplication app = ClientApplication.getInstance();
            if (app.getSettings() == null)
                app.register(belvalio.Settings.class, new belvalio.Settings());
            server.connect().startMarketData();
            ChartWindow[] chart = new ChartWindow[1];
            try {
                SwingUtilities.invokeAndWait(() -> chart[0] = ChartWindow.open(ChartWindowTest.stock("IBM")));
                ChartWindow w = chart[0];
                addSubChart(w);
                SubChartSecurityDialog first = prompt();
                SwingUtilities.invokeAndWait(() -> first.getOkButton().doClick());
                assertEquals(List.of("IBM", "IBM"), symbols(w));
                ChartRow sub = (ChartRow) w.getRows().get(1);
                waitUntil(() -> sub.plot.getDataset() != null && sub.plot.getDataset().getItemCount(0) == 288, 10000);

                // not the current security: the selected quote row's contract, and the prompt is hidden from now on
                app.register(ErrorCodes.class, ChartWindowTest.stock("MSFT"));
                addSubChart(w);
                SubChartSecurityDialog second = prompt();
                SwingUtilities.invokeAndWait(() -> {
                    ChartWizardTest.find(second.getContentPane(), JCheckBox.class, null).setSelected(false);
                    SubChartSecurityDialog.getHideMsgCheckBox(second).doClick();
                    second.getOkButton().doClick();
                });
                assertEquals(List.of("IBM", "IBM", "MSFT"), symbols(w));
                addSubChart(w);
                assertEquals(List.of("IBM", "IBM", "MSFT", "IBM"), symbols(w));
                assertTrue(w.getWindowConfig().isSubChartPromptHidden());
            } finally {
                app.register(ErrorCodes.class, null);
                app.getSettings().getChartSettings().getWindowDefaults().setSubChartPromptHidden(false);
                if (chart[0] != null)
                    SwingUtilities.invokeAndWait(chart[0]::dispose);
            }
        }
    }
}
