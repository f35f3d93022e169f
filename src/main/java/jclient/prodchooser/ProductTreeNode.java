package jclient.prodchooser;

import java.util.List;

public class ProductTreeNode {
	public ProductTreeNode() {
	}

	public ProductTreeNode(ProductTreeNode a0, Report a1) {
	}

	public boolean isLeaf() {
		return false;
	}

	public List children() {
		return null;
	}

	public Item getItem() {
		return null;
	}

	public <R> R refresh() {
		return null;
	}

	public <R> R getName() {
		return null;
	}

	public <R> R addChild(ProductTreeNode a0) {
		return null;
	}
}
