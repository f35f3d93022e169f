package feature.company.fundamentals.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.UIManager;

import feature.company.fundamentals.logic.FundamentalsLogic;
import feature.company.ratios.CompanyRatios;

/**
 * The fundamentals display of a company: its ratios as sections of the grid, titled in the
 * panel's label style.
 */
public class FundamentalsPanel extends JPanel {
    private final FundamentalsLogic logic = new FundamentalsLogic();
    private final FundamentalsContentPanel content = new FundamentalsContentPanel(logic);
    private final Font labelFont;
    private final Color labelColor;

    public FundamentalsPanel() {
        super(new BorderLayout());
        Font font = UIManager.getFont("Label.font");
        labelFont = font == null ? new Font("Dialog", Font.BOLD, 12) : font.deriveFont(Font.BOLD);
        Color color = UIManager.getColor("Label.foreground");
        labelColor = color == null ? Color.darkGray : color;
        add(new StyledLabel(this, "Fundamentals"), BorderLayout.NORTH);
        add(content, BorderLayout.CENTER);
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
