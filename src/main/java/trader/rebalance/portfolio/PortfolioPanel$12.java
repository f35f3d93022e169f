/*
 * Portfolio table variant that puts the column header and the totals table together in the scroll
 * pane's header area, and sorts ascending by default.
 */
package trader.rebalance.portfolio;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

import trader.common.data.table.TableContext;
import trader.rebalance.RebalanceOwner;

class PortfolioPanel$12 extends PortfolioTable {
	final PortfolioPanel panel;

	PortfolioPanel$12(PortfolioPanel panel, RebalanceOwner owner, RebalanceTable model, TableContext context) {
		super(owner, model, context);
		this.panel = panel;
	}

	@Override
	protected void configureEnclosingScrollPane() {
		// The scroll pane is reached through the viewport, the same way
		// configureEnclosingScrollPaneUI does it.
		Container scrollPane = getParent();

		if (scrollPane instanceof JViewport) {
			scrollPane = scrollPane.getParent();

			if (scrollPane instanceof JScrollPane) {
				JScrollPane scrollPane2 = (JScrollPane) scrollPane;
				JViewport viewport = scrollPane2.getViewport();

				if (viewport != null) {
					Component comp = viewport.getView();

					// Only when this table is the viewport's main view is the header replaced, not
					// when it is, for example, a row header.
					if (comp == this) {
						// The column header view becomes a panel with the table header above the
						// totals table, so the totals stay visible while the rows scroll.
						JPanel headerPanel = new JPanel( new BorderLayout());
						headerPanel.add(getTableHeader(), BorderLayout.NORTH);
						headerPanel.add(PortfolioPanel.totalTableOf(panel), BorderLayout.CENTER);
						scrollPane2.setColumnHeaderView(headerPanel);

						// The border and corner setup still runs, because this override replaces
						// the inherited configuration.
						configureEnclosingScrollPaneUI();
					}
				}
			}
		}
	}

	@Override
	public boolean sortAscByDefault() {
		return true;
	}
}
