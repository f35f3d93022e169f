package jclient.prodchooser;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the product chooser tree: a branch (category or sub-category) with a name and
 * children, or a leaf holding one product.
 */
public class ProductTreeNode {
	private final ProductTreeNode parent;
	private String name;
	private Object key;
	private final Report item;
	private final List<ProductTreeNode> children = new ArrayList<>();

	public ProductTreeNode(ProductTreeNode parent, Report item) {
		this.parent = parent;
		this.item = item;
		this.name = item == null ? null : item.getName();
		this.key = this.name;
	}

	public ProductTreeNode(ProductTreeNode parent, String name, Object key) {
		this.parent = parent;
		this.item = null;
		this.name = name;
		this.key = key;
	}

	public ProductTreeNode getParent() {
		return parent;
	}

	public boolean isLeaf() {
		return item != null;
	}

	public List<ProductTreeNode> children() {
		return children;
	}

	public Report getItem() {
		return item;
	}

	/** The text a branch was made from (its category), or the product's name for a leaf. */
	public Object getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public void addChild(ProductTreeNode child) {
		children.add(child);
	}

	/** Brings the node's state up to date before it is shown: a leaf takes its product's name again. */
	public void refresh() {
		if (item != null) {
			name = item.getName();
			key = name;
		}
	}

	public String toString() {
		return name;
	}
}
