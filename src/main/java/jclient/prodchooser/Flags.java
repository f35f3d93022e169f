package jclient.prodchooser;

import java.util.Collection;
import java.util.Set;

import jsecdef.SecurityDefinition;

public class Flags {
	public static boolean shortCircuit;

	/**
	 * Adds to nodes a ticked leaf for each definition in filter that the tree does not hold yet,
	 * so products chosen before stay chosen.
	 */
	public static void collectNodes(ProductTreeRoot root, Set filter, Collection nodes) {
		if (filter == null) {
			return;
		}
		for (Object o : filter) {
			if (o instanceof SecurityDefinition && !ProductTreeBuilder.collectContracts(all(root)).contains(o)) {
				Report report = new CheckableReport((SecurityDefinition) o);
				report.setSelected(true);
				nodes.add(new ProductTreeNode(root, report));
			}
		}
	}

	private static ProductTreeNode all(ProductTreeRoot root) {
		ProductTreeRoot copy = new ProductTreeRoot(root.getName(), root.getDescription());
		copy.addChildren(root.children());
		return copy;
	}
}
