package com.ib.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static jclient.StandInServer.waitUntil;

import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.ib.chart.settings.gui.SettingsPanel;
import jclient.ClientApplication;
import jclient.StandInServer;

class ThumbnailChartTest {

    @Test
    void aChartsThumbnailShowsOnlyItsBarsAndItsConfigureButtonSetsTheirPeriodAndSize() throws Exception {
        try (StandInServer server = new StandInServer()) {
            ClientApplication app = ClientApplication.getInstance();
            if (app.getSettings() == null)
                app.register(belvalio.Settings.class, new belvalio.Settings());
            server.connect().startMarketData();
            ChartWindow[] chart = new ChartWindow[1];
            ThumbnailChartWindow[] thumb = new ThumbnailChartWindow[1];
            try {
                SwingUtilities.invokeAndWait(() -> chart[0] = ChartWindow.open(ChartWindowTest.stock("IBM")));
                // the chart's File menu > Thumbnail
                SwingUtilities.invokeAndWait(() -> {
                    for (int i = 0; i < chart[0].getFileMenu().getItemCount(); i++) {
                        JMenuItem item = chart[0].getFileMenu().getItem(i);
                        if (item != null && "Thumbnail".equals(item.getText()))
                            item.doClick();
                    }
                });
                waitUntil(() -> {
                    for (Window w : Window.getWindows())
                        if (w instanceof ThumbnailChartWindow && w.isShowing())
                            thumb[0] = (ThumbnailChartWindow) w;
                    return thumb[0] != null;
                }, 5000);
                ThumbnailChartWindow t = thumb[0];
                waitUntil(() -> t.getBarCount() == 288, 10000);
                assertNull(t.getJMenuBar());
                assertEquals(177, t.getWidth());

                SwingUtilities.invokeAndWait(() -> ChartWizardTest.find(t.getContentPane(), AbstractButton.class, "Configure").doClick());
                ChartParametersDialog[] dialog = new ChartParametersDialog[1];
                waitUntil(() -> {
                    for (Window w : Window.getWindows())
                        if (w instanceof ChartParametersDialog && w.isShowing())
                            dialog[0] = (ChartParametersDialog) w;
                    return dialog[0] != null;
                }, 5000);
                SwingUtilities.invokeAndWait(() -> {
                    SettingsPanel panel = dialog[0].getSettingsWindow().getSettingsPanel();
                    panel.setPeriod("2 D");
                    panel.setStep("15 mins");
                    dialog[0].getOkButton().doClick();
                });
                waitUntil(() -> t.getBarCount() == 2 * 96, 10000);
                assertEquals("15 mins", t.getStep());
                // the chart it came from keeps its own
                assertEquals(ChartWindow.DEFAULT_STEP, chart[0].getStep());
            } finally {
                SwingUtilities.invokeAndWait(() -> {
                    if (thumb[0] != null)
                        thumb[0].dispose();
                    if (chart[0] != null)
                        chart[0].dispose();
                });
            }
        }
    }
}
