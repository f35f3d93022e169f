package veldaren.table.tree;

import veldaren.tree.TreeNode;

public interface TreeTableModel {

	void collapse(TreeNode p0);

	void expand(TreeNode p0);

	int getLevel(TreeNode p0);

	boolean isExpanded(TreeNode p0);
}
