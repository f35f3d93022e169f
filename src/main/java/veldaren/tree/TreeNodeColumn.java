/*
 * Renders tree nodes in a table column as left-aligned labels. Each label is indented by the
 * node's depth, and nodes with children get an expanded or collapsed icon. renderCell reads each
 * node's level and expansion state from the TreeTableModel. indentBorder caches one empty border
 * per level in a map owned by this column. mouseClicked collapses an expanded node, and expands a
 * collapsed node only if it has at least one child.
 */
package veldaren.tree;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

import jtable.basic.NonEditableColumn;
import jtable.basic.TableCellModel;

import veldaren.table.tree.TreeTableModel;

import trader.common.IconResource;

import obtator.jutils.DebugFlags;

/**
 * Column that shows a tree node indented by its level, with an
 * expand/collapse icon for nodes that have children.
 */

public abstract class TreeNodeColumn extends NonEditableColumn {

	/**
	 * The left padding for a level is BASE_INDENT plus level times LEVEL_INDENT pixels.
	 */
	private static final int BASE_INDENT = 5;
	private static final int LEVEL_INDENT = 13;
	private static final Icon EXPANDED_ICON = IconResource.TREE_EXPANDED.getIcon();
	private static final Icon COLLAPSED_ICON = IconResource.TREE_COLLAPSED.getIcon();

	/** map of indent depth to indent border. */
	private final Map m_borderMap = new HashMap();

	public TreeNodeColumn() {
		boolean c = TreeNodeCellRenderer.flag;
		if (c) {
			DebugFlags.enabled = !DebugFlags.enabled;
		}
	}

	@Override
	public TableCellRenderer getCellRenderer(TableCellModel model) {
		return TreeNodeCellRenderer.INSTANCE;
	}


	public void renderCell(TableCellModel model, Object cellObj, Component renderer,
			boolean inFocusRow, boolean inFocusColumn) {


		boolean c = TreeNodeCellRenderer.flag;

		if (!c && (!(cellObj instanceof TreeNode))) {
			return;
		}
		TreeNode node = (TreeNode) cellObj;
		// The cell model is cast without a check, so this column only works with a TreeTableModel.
		TreeTableModel treeModel = (TreeTableModel) model;
		if (!c && (!(renderer instanceof JLabel))) {
			return;
		}
		JLabel label = (JLabel) renderer;
		label.setHorizontalAlignment(SwingConstants.LEFT);
		int level = treeModel.getLevel(node);
		if (!c) {
			label.setBorder(indentBorder(level));
			boolean icon = false;
			if (!c) {
				// A node whose children list is null or empty is a leaf: its icon is cleared and
				// the method returns before any icon is chosen.
				if ((node.getChildren() != null) && (node.getChildren().size() > 0)) {

					boolean expanded = treeModel.isExpanded(node);

					// The icon choice follows the model's expansion state: true shows
					// EXPANDED_ICON, false shows COLLAPSED_ICON.
					icon = expanded;
				} else {
					label.setIcon(null);
					return;
				}
			}
			label
					.setIcon(icon
							? EXPANDED_ICON
							: COLLAPSED_ICON);
			if (!c) {
				return;
			}
		}
		label.setIcon(null);
	}

	private Border indentBorder(int level) {
		boolean c = TreeNodeCellRenderer.flag;
		// Borders are keyed by level, so each depth creates its border once and reuses it on later
		// renders. For example, level 2 gets a left inset of 5 + 2 * 13 = 31 pixels.
		Integer key = new Integer(level);
		Border border = (Border) m_borderMap.get(key);
		if (!c && (border == null)) {
			border = BorderFactory.createEmptyBorder(0, BASE_INDENT + level
					* LEVEL_INDENT, 0, 0);
			m_borderMap.put(key, border);
		}
		return border;
	}

	@Override
	public void mouseClicked(TableCellModel model, Object cellObj, MouseEvent evt) {
		boolean c = TreeNodeCellRenderer.flag;
		if (!c && (!(cellObj instanceof TreeNode))) {
			return;
		}
		TreeNode node = (TreeNode) cellObj;
		TreeTableModel treeModel = (TreeTableModel) model;
		boolean expanded = treeModel.isExpanded(node);
		// An expanded node is collapsed whether or not it still has children.
		if (!c && expanded) {
			// collapse this tree branch:
			treeModel.collapse(node);
			return;
		}
		int childCount = 0;
		// A collapsed node with a null children list is ignored, and one with an empty list is not
		// expanded either.
		if (!c && (node.getChildren() == null)) {
			return;
		}
		childCount = node.getChildren().size();
		if (!c && (childCount > 0)) {
			// expand this tree branch:
			treeModel.expand(node);
		}
	}
}
