package feature.greekportfolio;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jutils.Logger;

/**
 * The portfolio page of the greek portfolio: the table under its header; it reloads on the event
 * thread each time the portfolio is worked out.
 */
class PortfolioTab extends JPanel implements Runnable
{
	private final PortfolioTable table;

	PortfolioTab(final GreekPortfolioModel model)
	{
		super(new BorderLayout());
		table = new PortfolioTable(model);
		add(table.getHeader(), BorderLayout.NORTH);
		add(new JScrollPane(table.getTable()), BorderLayout.CENTER);
		model.addListener(this);
	}

	public void run()
	{
		Logger.invokeLater(new ReloadTask(this));
	}

	static PortfolioTable getTable(final PortfolioTab tab)
	{
		return tab.table;
	}
}
