package jclient.prodchooser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import jsecdef.SecurityDefinition;
import jsecdef.SecurityGroup;
import org.junit.jupiter.api.Test;

class ProductTreeBuilderTest {

	private static SecurityDefinition def(String symbol, String category, String subCategory) {
		SecurityDefinition d = new SecurityDefinition();
		d.setSymbol(symbol);
		d.setCategory(category);
		d.setSubCategory(subCategory);
		return d;
	}

	private static List<String> names(ProductTreeNode node) {
		List<String> out = new ArrayList<>();
		for (ProductTreeNode child : node.children()) {
			out.add(child.getName());
		}
		return out;
	}

	@Test
	void productsNestUnderSortedCategoriesAndSystemIsLeftOut() {
		SecurityGroup group = new SecurityGroup();
		group.add(def("MSFT", "Stocks", "Tech"));
		group.add(def("AAPL", "Stocks", "Tech"));
		group.add(def("ES", "Futures", "Index"));
		group.add(def("SYS", "System", "System"));
		ProductTreeRoot root = ProductTreeBuilder.buildTree(group, "Products");

		assertEquals(List.of("Futures", "Stocks"), names(root));
		ProductTreeNode stocks = root.children().get(1);
		assertEquals(List.of("Tech"), names(stocks));
		assertEquals(List.of("AAPL", "MSFT"), names(stocks.children().get(0)));
		// read-only reports count as selected, so every product is collected once
		assertEquals(3, ProductTreeBuilder.collectContracts(root).size());
	}

	@Test
	void onlyTickedProductsAreCollected() {
		SecurityGroup group = new SecurityGroup();
		SecurityDefinition es = def("ES", "Futures", "Index");
		group.add(es);
		group.add(def("NQ", "Futures", "Index"));
		group.add(def("X", "Other", "Other"));
		ProductTreeRoot root = ProductTreeBuilder.buildTreeWithFilter(group, "Products", null);
		assertEquals(List.of("Futures"), names(root));
		assertTrue(ProductTreeBuilder.collectContracts(root).isEmpty());

		ProductTreeNode index = root.children().get(0).children().get(0);
		index.children().get(0).getItem().setSelected(true);
		assertEquals(List.of(es), new ArrayList<>(ProductTreeBuilder.collectContracts(root)));
	}
}
