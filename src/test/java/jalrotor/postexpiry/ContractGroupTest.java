package jalrotor.postexpiry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import jclient.ErrorCodes;

/** A post-expiry group: complete once every contract is priced, labelled by its prices, one row with the other contracts as children. */
class ContractGroupTest {

	private static ErrorCodes contract(String symbol, String description) {
		ErrorCodes c = new ErrorCodes();
		c.setSymbol(symbol);
		c.setDescription(description);
		return c;
	}

	private static ContractItem item(int conId, double position, ErrorCodes contract) {
		ContractItem item = new ContractItem(conId, position);
		item.setContract(contract);
		return item;
	}

	@Test
	void singleContractGroupIsOneRowWithoutChildren() {
		ErrorCodes ibm = contract("IBM", "IBM Jan19 150 Call");
		ContractGroup group = new ContractGroup(100, 2.5);
		group.addConIds(Arrays.asList(8314));
		group.addContracts(Arrays.asList(item(8314, 100, ibm)));
		assertFalse(group.isComplete());
		group.storePrice(8314, ibm);
		assertTrue(group.isComplete());
		group.buildLabel();
		assertEquals("IBM Jan19 150 Call", group.getLabel());

		List rows = group.buildRows();
		assertEquals(1, rows.size());
		AbstractChangeRow row = (AbstractChangeRow) rows.get(0);
		assertEquals(AbstractChangeRow$ExpandState.NA, row.getExpandState());
		assertEquals("IBM Jan19 150 Call", row.getName());
	}

	@Test
	void groupOfSeveralContractsExpandsToItsOthers() {
		ErrorCodes b = contract("MSFT", "MSFT stock");
		ErrorCodes a = contract("AAPL", "AAPL stock");
		ContractGroup group = new ContractGroup(300, 1);
		group.addConIds(Arrays.asList(1, 2, 3));
		group.addContracts(Arrays.asList(item(1, 100, b), item(2, 200, a), item(3, 0, contract("X", "X"))));
		group.storePrice(1, b);
		group.storePrice(2, a);
		group.storePrice(3, a);
		group.buildLabel();
		// several prices: the short names, sorted
		assertEquals("AAPL/AAPL/MSFT", group.getLabel());

		AbstractChangeRow row = (AbstractChangeRow) group.buildRows().get(0);
		assertEquals(3, row.getChildren().size());
		assertEquals(AbstractChangeRow$ExpandState.COLLAPSED, row.getExpandState());
		row.toggle();
		assertEquals(AbstractChangeRow$ExpandState.EXPANDED, row.getExpandState());
		row.toggle();
		assertEquals(AbstractChangeRow$ExpandState.COLLAPSED, row.getExpandState());
	}

	@Test
	void theOnePricedContractLeadsTheGroup() {
		ErrorCodes priced = contract("ES", "ES Mar");
		ContractGroup group = new ContractGroup(5, 1);
		group.addConIds(Arrays.asList(1, 2));
		group.addContracts(Arrays.asList(item(1, 2, contract("ES", "ES Dec")), item(2, 3, priced)));
		group.storePrice(2, priced);
		group.buildLabel();
		assertEquals("ES Mar", group.getLabel());
		AbstractChangeRow row = (AbstractChangeRow) group.buildRows().get(0);
		assertEquals(2, row.getConId());
		assertEquals(1, row.getChildren().size());
		assertEquals("    - ES Dec", ((AbstractChangeRow) row.getChildren().get(0)).getName());
	}
}
