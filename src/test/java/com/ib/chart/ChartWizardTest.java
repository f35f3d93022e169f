package com.ib.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static jclient.StandInServer.onEventThread;
import static jclient.StandInServer.waitUntil;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import belvalio.chart.TwsChartSettings;
import com.ib.chart.settings.gui.SettingsPanel;
import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.StandInServer;
import solleza.settings.TimePeriod;
import solleza.xml.Bar;

class ChartWizardTest {

    static <T> T find(Container c, Class<T> type, String text) {
        for (Component child : c.getComponents()) {
            if (!child.isVisible())
                continue;
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText())))
                return type.cast(child);
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    static JDialog wizardDialog() throws Exception {
        JDialog[] found = new JDialog[1];
        waitUntil(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && find((JDialog) w, SettingsPanel.class, null) != null)
                    found[0] = (JDialog) w;
            return found[0] != null;
        }, 5000);
        return found[0];
    }

    @Test
    void theWizardOpensAChartOfItsPeriodAndBarSizeAndAddsTheNextContractToIt() throws Exception {
        try (StandInServer server = new StandInServer()) {
            ClientApplication app = ClientApplication.getInstance();
            if (app.getSettings() == null)
                app.register(belvalio.Settings.class, new belvalio.Settings());
            server.connect().startMarketData();
            ChartWindow window = null;
            try {
                // View Menu > Chart with a quote row of IBM selected
                app.register(ErrorCodes.class, ChartWindowTest.stock("IBM"));
                SwingUtilities.invokeAndWait(() -> new jclient.action.ClientProvider().getDefaultAction().actionPerformed(null));
                JDialog dialog = wizardDialog();
                SettingsPanel panel = find(dialog, SettingsPanel.class, null);
                // a year of one minute bars is more than one query gives: refused, the wizard stays
                SwingUtilities.invokeAndWait(() -> {
                    panel.setPeriod("1 Y");
                    panel.setStep("1 min");
                    find(dialog, AbstractButton.class, "OK").doClick();
                });
                assertTrue(dialog.isShowing());
                assertTrue(panel.getErrorText().contains("too long"), panel.getErrorText());
                // the refusal shows whole in the dialog, with no scroll bars
                String shown = onEventThread(() -> {
                    javax.swing.JLabel label = null;
                    for (Component c : panel.getComponents())
                        if (c instanceof javax.swing.JLabel)
                            label = (javax.swing.JLabel) c;
                    javax.swing.JViewport port = find(dialog, javax.swing.JScrollPane.class, null).getViewport();
                    java.awt.Rectangle seen = SwingUtilities.convertRectangle(port, port.getViewRect(), port.getView());
                    java.awt.Rectangle text = SwingUtilities.convertRectangle(label.getParent(), label.getBounds(), port.getView());
                    text.width = label.getPreferredSize().width;
                    return seen.contains(text) ? "" : seen + " " + text;
                });
                assertEquals("", shown);
                SwingUtilities.invokeAndWait(() -> {
                    panel.setPeriod("2 D");
                    panel.setStep("15 mins");
                    find(dialog, AbstractButton.class, "OK").doClick();
                });
                waitUntil(() -> !dialog.isDisplayable(), 5000);
                waitUntil(() -> !jhmds.settings.ChartWindows.getWindows().isEmpty(), 5000);
                window = (ChartWindow) jhmds.settings.ChartWindows.getWindows().get(0);
                ChartWindow w = window;
                waitUntil(w::isShowing, 5000);
                waitUntil(() -> w.getBarCount() == 2 * 96, 10000);
                List bars = w.getRequester().getSource().getBars();
                assertEquals(15 * 60000L, ((Bar) bars.get(1)).getTimeMillis() - ((Bar) bars.get(0)).getTimeMillis());

                // the next contract's wizard offers the open chart of the same layout
                app.register(ErrorCodes.class, ChartWindowTest.stock("MSFT"));
                SwingUtilities.invokeAndWait(() -> new jclient.action.ClientProvider().getDefaultAction().actionPerformed(null));
                JDialog second = wizardDialog();
                SwingUtilities.invokeAndWait(() -> {
                    find(second, JCheckBox.class, null).setSelected(true);
                    find(second, AbstractButton.class, "OK").doClick();
                });
                waitUntil(() -> !second.isDisplayable(), 5000);
                assertEquals(List.of("IBM", "MSFT"), onEventThread(() -> w.getContracts().stream().map(c -> ((ErrorCodes) c).getSymbol()).toList()));
                ChartRow msft = (ChartRow) w.getRows().get(1);
                waitUntil(() -> msft.plot.getDataset() != null && msft.plot.getDataset().getItemCount(0) > 0, 10000);
                assertEquals(2, w.getChartSettings().getGraphs().size());
            } finally {
                app.register(ErrorCodes.class, null);
                if (window != null)
                    SwingUtilities.invokeAndWait(window::dispose);
            }
        }
    }

    @Test
    void aTypedSymbolsChartTakesTheServersContractWithItsConid() throws Exception {
        try (StandInServer server = new StandInServer()) {
            server.connect().startMarketData();
            ErrorCodes typed = new ErrorCodes();
            typed.setSymbol("IBM");
            typed.setSecurityType(jfix.SecurityType.STOCK);
            ErrorCodes found = OpenChartAction.found(typed);
            assertEquals("IBM", found.getSymbol());
            assertTrue(found.getConid() > 0, "conid " + found.getConid());
            // a symbol the server does not know gets no chart
            typed.setSymbol("ZZZZ");
            assertNull(OpenChartAction.found(typed));
        }
    }

    @Test
    void aQueryOfTheSettingsMustFitTheServicesLimits() {
        ChartSettingsHandler handler = new ChartSettingsHandler();
        TwsChartSettings s = new TwsChartSettings();
        s.setTimePeriod(new TimePeriod(1, 'd'));
        s.setStep("5 mins");
        assertNull(handler.check(s));
        s.setStep(null);
        assertNull(handler.check(s));
        s.setStep("1 day");
        assertNull(handler.check(s));
        s.setStep("1 week");
        assertTrue(handler.check(s).contains("longer than the period"));
        s.setTimePeriod(new TimePeriod(2, 'd'));
        s.setStep("1 min");
        assertTrue(handler.check(s).contains("too long"));
        s.setStep("five mins");
        assertTrue(handler.check(s).startsWith("Unknown bar size"));
    }
}
