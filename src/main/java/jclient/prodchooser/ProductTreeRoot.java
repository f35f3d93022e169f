package jclient.prodchooser;

import java.util.Collection;

/**
 * The root of the product chooser tree, with its label and a description.
 */
public class ProductTreeRoot extends ProductTreeNode {
	private final String description;

	public ProductTreeRoot(String label, String description) {
		super(null, label, label);
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public boolean isLeaf() {
		return false;
	}

	public void addChildren(Collection nodes) {
		for (Object node : nodes) {
			addChild((ProductTreeNode) node);
		}
	}
}
