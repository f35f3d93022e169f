package trader.tab;

import java.awt.Component;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * The panel a page's filter view slides in around: it holds the page's center and, while shown,
 * the filters beside it.
 */
@SuppressWarnings("serial")
public class ShowFiltersTransition extends JPanel {

	private final Component owner;
	private Component filters;

	public ShowFiltersTransition(Component owner, LayoutManager layout) {
		super(layout);
		this.owner = owner;
		setOpaque(false);
	}

	public Component getOwner() {
		return owner;
	}

	/** The filter view shows at the given side; null takes it away. */
	public void setFilters(Component filters, String side) {
		if (this.filters != null) {
			remove(this.filters);
		}
		this.filters = filters;
		if (filters != null) {
			add(filters, side);
		}
		revalidate();
		repaint();
	}
}
