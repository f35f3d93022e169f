package feature.company.fundamentals.ui;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import feature.company.ratios.CompanyRatios;

import jclient.ErrorCodes;

/**
 * Compares a security's ratios with those of other securities: one row a symbol, one column a
 * ratio of the report.
 */
class FundamentalsComparePanel extends JPanel {
    private static final FundamentalsProvider PROVIDER = new FundamentalsProvider();
    static final String[] FIELDS = { "PEEXCLXOR", "YIELD" };

    private final ErrorCodes security;
    private final String reportType;
    private final DefaultTableModel rows = new DefaultTableModel(new Object[] { "Symbol", "P/E", "Yield" }, 0);
    private final FundamentalsProvider.Callback callback = (request, symbol, report) -> {
        setRequest(this, request);
        addRow(symbol, report);
    };
    private final BatchSelectionHandler batchHandler = new BatchSelectionHandler(this);
    private FundamentalsProvider.Request request;

    FundamentalsComparePanel(ErrorCodes security, String reportType) {
        super(new BorderLayout());
        this.security = security;
        this.reportType = reportType;
        add(new JScrollPane(new JTable(rows)), BorderLayout.CENTER);
    }

    BatchSelectionHandler getBatchHandler() {
        return batchHandler;
    }

    /** The compared symbols, each with its ratios, in the order they were reported. */
    List<Object[]> getRows() {
        List<Object[]> list = new ArrayList<Object[]>();
        for (int i = 0; i < rows.getRowCount(); i++)
            list.add(new Object[] { rows.getValueAt(i, 0), rows.getValueAt(i, 1), rows.getValueAt(i, 2) });
        return list;
    }

    private void addRow(String symbol, CompanyRatios report) {
        Object[] row = new Object[] { symbol, "", "" };
        for (int i = 0; i < FIELDS.length; i++) {
            String value = CompanyRatios.isNotAvailable(report) ? null : report.get(FIELDS[i]);
            row[i + 1] = value == null ? "" : value;
        }
        rows.addRow(row);
    }

    static ErrorCodes getSecurity(FundamentalsComparePanel panel) {
        return panel.security;
    }

    /** A new request replaces the one before: its rows go and it reports no more. */
    static void setRequest(FundamentalsComparePanel panel, FundamentalsProvider.Request request) {
        if (panel.request != null && panel.request != request) {
            panel.request.cancel();
            panel.rows.setRowCount(0);
        }
        panel.request = request;
    }

    static FundamentalsProvider getProvider() {
        return PROVIDER;
    }

    static String getReportType(FundamentalsComparePanel panel) {
        return panel.reportType;
    }

    static FundamentalsProvider.Callback getCallback(FundamentalsComparePanel panel) {
        return panel.callback;
    }
}
