package jtable.row;

/**
 * The place of a row in a row tree.
 */
public class RowNode {
	private final Object tree;

	public RowNode(Object tree) {
		this.tree = tree;
	}

	public Object getTree() {
		return tree;
	}
}
