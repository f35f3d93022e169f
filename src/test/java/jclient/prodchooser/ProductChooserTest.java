package jclient.prodchooser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import jsecdef.SecurityDefinition;
import jsecdef.SecurityGroup;
import org.junit.jupiter.api.Test;
import trader.common.factory.ApplicationFactory;

class ProductChooserTest {

	private static SecurityDefinition def(String symbol, String category, String subCategory) {
		SecurityDefinition d = new SecurityDefinition();
		d.setSymbol(symbol);
		d.setCategory(category);
		d.setSubCategory(subCategory);
		return d;
	}

	@Test
	void theFactorysChooserHandsTheProductTree() {
		SecurityGroup group = new SecurityGroup();
		group.add(def("ES", "Futures", "Index"));
		group.add(def("IBM", "Stocks", "Tech"));
		group.add(def("SYS", "System", "System"));
		ProductTreeRoot root = new ApplicationFactory().getProdChooser().getTree(group);
		assertEquals(2, root.children().size());
		assertEquals("Futures", root.children().get(0).getName());
		assertEquals(2, ProductTreeBuilder.collectContracts(root).size());
	}
}
