package com.ib.chart;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static jclient.StandInServer.waitUntil;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import belvalio.ChartWindowContent;
import belvalio.chart.TwsChartSettings;
import jclient.ClientApplication;
import jclient.ErrorCodes;
import solleza.settings.TimePeriod;
import standin.HostStandIn;

class ChartSettingsFileTest {

    static ChartWindow newest(ChartWindow not) {
        ChartWindow found = null;
        for (java.awt.Window w : java.awt.Window.getWindows())
            if (w instanceof ChartWindow && w != not && w.isDisplayable())
                found = (ChartWindow) w;
        return found;
    }

    static boolean saveItemEnabled(ChartWindow w) throws Exception {
        boolean[] enabled = new boolean[1];
        SwingUtilities.invokeAndWait(() -> {
            javax.swing.JMenu menu = w.getFileMenu();
            for (javax.swing.event.MenuListener l : menu.getMenuListeners())
                l.menuSelected(new javax.swing.event.MenuEvent(menu));
            enabled[0] = menu.getItem(0).isEnabled();
        });
        return enabled[0];
    }

    @Test
    void aSavedDefinitionOpensTheSameChartAndATemplateGivesAnotherChartItsPeriodAndBarSize() throws Exception {
        ServerSocket socket = ChartWindowTest.start("demo1", "demo1pass", false);
        File dir = Files.createTempDirectory("charts").toFile();
        ChartWindow[] w = new ChartWindow[2];
        try {
            SwingUtilities.invokeAndWait(() -> {
                w[0] = new ChartWindow(ChartWindowTest.stock("IBM"), new TimePeriod(2, 'd'), "30 mins");
                w[0].setVisible(true);
            });
            // the File menu offers to save the chart only once it has bars
            assertFalse(saveItemEnabled(w[0]));
            ChartWindowListener files = new ChartWindowListener(w[0]);
            File def = ChartWindowListener.withExtension(new File(dir, "ibm"), ".def");
            File tpl = ChartWindowListener.withExtension(new File(dir, "two days"), ".tpl");
            files.save(def, false);
            files.save(tpl, true);
            assertTrue(ChartWindow.hasExtension(def, ".DEF"));
            assertTrue(Files.readString(def.toPath()).contains("symbol=IBM"));
            assertFalse(Files.readString(tpl.toPath()).contains("IBM"));

            SwingUtilities.invokeAndWait(() -> files.open(def));
            w[1] = newest(w[0]);
            assertEquals("IBM", w[1].getContract().getSymbol());
            assertEquals("30 mins", w[1].getStep());
            assertEquals(w[0].getBounds(), w[1].getBounds());
            // two days of half hour bars
            waitUntil(() -> w[1].getBarCount() == 96, 10000);
            assertTrue(saveItemEnabled(w[1]));

            ChartWindow[] msft = new ChartWindow[1];
            SwingUtilities.invokeAndWait(() -> msft[0] = ChartWindow.open(ChartWindowTest.stock("MSFT")));
            waitUntil(() -> msft[0].getBarCount() == 288, 10000);
            SwingUtilities.invokeAndWait(() -> new ChartWindowListener(msft[0]).applyTemplate(tpl));
            waitUntil(() -> msft[0].getBarCount() == 96, 10000);
            assertEquals("30 mins", msft[0].getStep());

            File png = new File(dir, "msft.png");
            SwingUtilities.invokeAndWait(() -> new ChartWindowListener(msft[0]).savePicture(png));
            byte[] head = new byte[4];
            System.arraycopy(Files.readAllBytes(png.toPath()), 0, head, 0, 4);
            assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, head);
            SwingUtilities.invokeAndWait(msft[0]::dispose);
        } finally {
            for (ChartWindow c : w)
                if (c != null)
                    SwingUtilities.invokeAndWait(c::dispose);
            socket.close();
            HostStandIn.dropConnections();
        }
    }

    @Test
    void theChecksDropChartsWithoutAContractUnlessTheContentIsVerified() {
        ChartWindowContent content = new ChartWindowContent();
        TwsChartSettings good = new TwsChartSettings();
        ErrorCodes ibm = ChartWindowTest.stock("IBM");
        good.getMainGraph().setContract(ibm);
        TwsChartSettings empty = new TwsChartSettings();
        content.getChartSet().getCharts().add(good);
        content.getChartSet().getCharts().add(empty);

        content.setVerified(true);
        assertFalse(ChartSettingsChecks.validateContent(content));
        assertEquals(2, content.getChartSet().getCharts().size());

        content.setVerified(false);
        assertTrue(ChartSettingsChecks.validateContent(content));
        assertEquals(1, content.getChartSet().getCharts().size());
        assertTrue(content.getChartSet().getCharts().get(0) == good);
        assertFalse(ChartSettingsChecks.validateContent(content));
        assertFalse(ChartSettingsChecks.isValidChart(null, false));
        assertFalse(ChartSettingsChecks.validateContent(null));
    }
}
