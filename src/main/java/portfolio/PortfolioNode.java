package portfolio;

import jtable.row.RowNode;

/**
 * The place of a row in a portfolio's tree.
 */
public class PortfolioNode extends RowNode {
	public PortfolioNode(Object tree) {
		super(tree);
	}
}
