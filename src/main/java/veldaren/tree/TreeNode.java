package veldaren.tree;

public class TreeNode {

	public TreeNode getChildren() {
		return this;
	}

	public int size() {
		return 0;
	}
}
