package feature.company.fundamentals.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import feature.company.fundamentals.logic.FundamentalsLogic;
import feature.company.ratios.CompanyRatios;

import jclient.ErrorCodes;
import jclient.StandInServer;
import jclient.record.KeepAlivePreference;

import jsecdef.SecurityDefinition;

import trader.common.ContractDetailsLoader;

/** The fundamentals display: ratios as sections that take the logic's layout, and the compare rows. */
class FundamentalsPanelTest {

    private static ErrorCodes company(int conid, String symbol, String ratiosXml) throws Exception {
        SecurityDefinition def = new SecurityDefinition();
        def.setConid(conid);
        def.setSymbol(symbol);
        ErrorCodes contract = new ErrorCodes();
        contract.setDefinition(def);
        if (ratiosXml != null)
            contract.records().get(KeepAlivePreference.AS_IS).setCompanyRatios(CompanyRatios.parse(conid, ratiosXml));
        ContractDetailsLoader.remember(contract);
        return contract;
    }

    @Test
    void aBatchIsComparedWithoutThePanelsOwnSecurity() throws Exception {
        ErrorCodes ibm = company(98301, "IBMX", "<Ratios><Ratio FieldName=\"PEEXCLXOR\">20.5</Ratio></Ratios>");
        ErrorCodes msft = company(98302, "MSFX", "<Ratios><Ratio FieldName=\"PEEXCLXOR\">31.2</Ratio><Ratio FieldName=\"YIELD\">0.8</Ratio></Ratios>");
        ErrorCodes unknown = new ErrorCodes();
        SecurityDefinition def = new SecurityDefinition();
        def.setSymbol("NONE9");
        unknown.setDefinition(def);
        AtomicReference<FundamentalsComparePanel> panel = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> panel.set(new FundamentalsComparePanel(ibm, "ratios")));

        panel.get().getBatchHandler().getListener().onBatch(new ErrorCodes[] { ibm, msft, unknown });
        assertEquals(List.of("MSFX", "NONE9"), panel.get().getBatchHandler().getSymbols());
        List<Object[]> rows = panel.get().getRows();
        assertEquals(2, rows.size());
        assertArrayEquals(new Object[] { "MSFX", "31.2", "0.8" }, rows.get(0));
        // a symbol the program does not know has no ratios
        assertArrayEquals(new Object[] { "NONE9", "", "" }, rows.get(1));
    }

    @Test
    void aNewBatchReplacesTheRowsOfTheOneBefore() throws Exception {
        ErrorCodes ibm = company(98303, "IBMY", null);
        ErrorCodes msft = company(98304, "MSFY", "<Ratios><Ratio FieldName=\"PEEXCLXOR\">31.2</Ratio></Ratios>");
        AtomicReference<FundamentalsComparePanel> panel = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> panel.set(new FundamentalsComparePanel(new ErrorCodes(), "ratios")));

        panel.get().getBatchHandler().getListener().onBatch(new ErrorCodes[] { ibm, msft });
        panel.get().getBatchHandler().getListener().onBatch(new ErrorCodes[] { msft });
        List<Object[]> rows = panel.get().getRows();
        assertEquals(1, rows.size());
        assertArrayEquals(new Object[] { "MSFY", "31.2", "" }, rows.get(0));
    }

    @Test
    void theSectionsTakeTheWideLayoutOnceTheirTitlesHaveGrownIn() throws Exception {
        AtomicReference<FundamentalsPanel> panel = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            FundamentalsPanel p = new FundamentalsPanel();
            try {
                p.setRatios(CompanyRatios.parse(1, "<Ratios><Ratio FieldName=\"PEEXCLXOR\">20.5</Ratio><Ratio FieldName=\"YIELD\">1.2</Ratio></Ratios>"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            panel.set(p);
        });
        FundamentalsGridPanel grid = panel.get().getGrid();
        assertEquals(2, grid.getLabels().size());
        assertEquals(1, grid.getColumns());

        SwingUtilities.invokeAndWait(() -> panel.get().getLogic().setLayoutKey(FundamentalsLogic.WIDE));
        StandInServer.waitUntil(() -> FundamentalsGridPanel.getAnimator(grid) == null && grid.getColumns() == 2, 5000);
        assertEquals(2, grid.getColumns());
        assertNull(FundamentalsGridPanel.getAnimator(grid));
        // the titles are back at their full width
        assertEquals(grid.getLabels().get(0).getUI().getPreferredSize(grid.getLabels().get(0)).width, grid.getLabels().get(0).getPreferredSize().width);
    }
}
