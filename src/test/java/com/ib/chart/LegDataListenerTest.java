package com.ib.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import belvalio.chart.ChartContractData;
import belvalio.chart.LegSettings;
import belvalio.chart.TwsGraphSettings;
import jclient.ErrorCodes;

class LegDataListenerTest {

    @Test
    void aResolvedLegRefreshesTheChartLaterUnlessAutoRefreshIsOff() throws Exception {
        int[] refreshes = new int[1];
        TwsGraphSettings settings = new TwsGraphSettings();
        ChartContractData leg = new ChartContractData("IBM", "SMART");
        LegDataListener listener = new LegDataListener(() -> refreshes[0]++, settings, leg);
        ErrorCodes ibm = ChartWindowTest.stock("IBM");

        listener.onContract(ibm);
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(1, refreshes[0]);
        assertSame(ibm, leg.getContract());
        // the first refresh puts the defaults in place of the unset leg settings
        assertTrue(settings.getLegSettings().isInitialized());

        settings.setLegSettings(new LegSettings(true, false));
        listener.onContract(ibm);
        listener.handleString("no such leg");
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(1, refreshes[0]);
    }
}
