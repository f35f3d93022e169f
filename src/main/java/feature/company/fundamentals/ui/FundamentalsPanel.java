package feature.company.fundamentals.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

import feature.company.fundamentals.logic.FundamentalsLogic;
import feature.company.ratios.CompanyRatios;

/**
 * The fundamentals display of a company: its ratios as sections of the grid, titled in the
 * panel's label style, its price summary (target price and chart) and its historical dividends.
 */
public class FundamentalsPanel extends JPanel {
    private final FundamentalsLogic logic = new FundamentalsLogic();
    private final FundamentalsContentPanel content = new FundamentalsContentPanel(logic);
    private final PriceSummaryPanel priceSummary = new PriceSummaryPanel(logic);
    private final HistoricalDividendsPanel dividends = new HistoricalDividendsPanel();
    private final Font labelFont;
    private final Color labelColor;

    public FundamentalsPanel() {
        super(new BorderLayout());
        Font font = UIManager.getFont("Label.font");
        labelFont = font == null ? new Font("Dialog", Font.BOLD, 12) : font.deriveFont(Font.BOLD);
        Color color = UIManager.getColor("Label.foreground");
        labelColor = color == null ? Color.darkGray : color;
        add(new StyledLabel(this, "Fundamentals"), BorderLayout.NORTH);
        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab("Ratios", content);
        tabs.addTab("Price", priceSummary);
        tabs.addTab("Dividends", dividends);
        add(tabs, BorderLayout.CENTER);
    }

    /** Shows the security's price summary and dividends. */
    public void setSecurity(jclient.ErrorCodes security) {
        logic.setSecurity(security);
        dividends.setRecord(security);
    }

    /** Stops following the security. */
    public void unbind() {
        priceSummary.unbind();
    }

    PriceSummaryPanel getPriceSummary() {
        return priceSummary;
    }

    public FundamentalsLogic getLogic() {
        return logic;
    }

    /** Shows the company's ratios, one section each. */
    public void setRatios(CompanyRatios ratios) {
        FundamentalsGridPanel grid = content.getGrid();
        grid.clearSections();
        for (Iterator i = ratios.asMap().entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            grid.addSection(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        grid.revalidate();
        grid.repaint();
    }

    FundamentalsGridPanel getGrid() {
        return content.getGrid();
    }

    Font getLabelFont() {
        return labelFont;
    }

    Color getLabelColor() {
        return labelColor;
    }
}
