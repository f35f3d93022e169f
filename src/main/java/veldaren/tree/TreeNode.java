package veldaren.tree;

import java.util.ArrayList;
import java.util.List;

/** A node of a tree table; getChildren gives the node's children, size counts them. */
public class TreeNode {

	private final List<TreeNode> m_children = new ArrayList<TreeNode>();

	public TreeNode getChildren() {
		return this;
	}

	public void add(TreeNode child) {
		m_children.add(child);
	}

	public int size() {
		return m_children.size();
	}
}
