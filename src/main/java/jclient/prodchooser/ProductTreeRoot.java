package jclient.prodchooser;

import java.util.Collection;

public class ProductTreeRoot extends ProductTreeNode {
	public ProductTreeRoot() {
	}

	public ProductTreeRoot(String a0, String a1) {
	}

	public <R> R addChildren(Collection a0) {
		return null;
	}
}
