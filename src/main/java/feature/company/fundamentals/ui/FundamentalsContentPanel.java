package feature.company.fundamentals.ui;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import feature.company.fundamentals.logic.FundamentalsLogic;
import feature.company.fundamentals.logic.LogicChange;

/**
 * The content of the fundamentals display: its grid of sections, which follows the logic's layout.
 */
class FundamentalsContentPanel extends JPanel {
    private final FundamentalsLogic logic;
    private final FundamentalsGridPanel grid;
    private final LogicChangeListener logicListener = new LogicChangeListener(this);

    FundamentalsContentPanel(FundamentalsLogic logic) {
        super(new BorderLayout());
        this.logic = logic;
        this.grid = new FundamentalsGridPanel(logic);
        add(grid, BorderLayout.NORTH);
        logic.addListener(logicListener);
    }

    FundamentalsGridPanel getGrid() {
        return grid;
    }

    /** A new layout: the titles grow into it. */
    void onLogicChange(LogicChange change) {
        grid.animateLabels(true);
    }

    void dispose() {
        logic.removeListener(logicListener);
    }
}
