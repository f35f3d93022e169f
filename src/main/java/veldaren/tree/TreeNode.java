package veldaren.tree;

public class TreeNode {

	public TreeNode getChildren() {
		return null;
	}

	public int size() {
		return 0;
	}
}
