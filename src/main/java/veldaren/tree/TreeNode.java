package veldaren.tree;

public class TreeNode {

	public Object getChildren() {
		return null;
	}
}
