package portfolio.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import jalrotor.def.AccountSpec;
import jclient.PortfolioRow;
import jtable.row.RowTreeModel;

/** The advisor's account page: an entered percent becomes a value of the account's total, a parent row sums its children. */
class AccountPageModelTest {

	@Test
	void enteredPercentIsValuedAgainstTheAccountTotalAndParentsSumTheirChildren() {
		RowTreeModel tree = new RowTreeModel(new ArrayList());
		PortfolioRow.Rows rows = new PortfolioRow.Rows(tree);
		PortfolioRow root = new PortfolioRow("Models Root Row", new AccountSpec("DU1000"), PortfolioRow.RowType.PARENT, rows);
		PortfolioRow first = new PortfolioRow("DU2000", new AccountSpec("DU2000"), PortfolioRow.RowType.LEAF, rows);
		PortfolioRow second = new PortfolioRow("DU3000", new AccountSpec("DU3000"), PortfolioRow.RowType.LEAF, rows);
		tree.addRoot(root);
		tree.addChild(root, first);
		tree.addChild(root, second);
		first.setTotalValue(50000);
		first.setMarketValue(1000);
		second.setTotalValue(20000);

		AccountPageModel model = new AccountPageModel();
		assertTrue(model.isEmpty());
		// 20 entered on a 50,000 account is worth 10,000; the cost is its market value
		model.setQuantity(first, 20);
		model.setQuantity(second, 10);
		assertFalse(model.isEmpty());
		assertEquals(10000.0, model.getValue(first));
		assertEquals(20.0, model.getPercentOfTotal(first));
		assertEquals(9000.0, model.getAccountValue(new AccountSpec("DU2000")));
		assertEquals(12000.0, model.getValue(root));
		// only the quantity column of an account's row is edited
		assertTrue(model.isEditable(first, 95));
		assertFalse(model.isEditable(root, 95));
		assertFalse(model.isEditable(first, 3));
	}
}
