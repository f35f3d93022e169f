package jclient.prodchooser;

import java.util.Comparator;

/**
 * Orders sibling nodes by name, ignoring case; nodes without a name come first.
 */
public class NodeComparator implements Comparator {
	public int compare(Object a, Object b) {
		String n1 = ((ProductTreeNode) a).getName();
		String n2 = ((ProductTreeNode) b).getName();
		if (n1 == null || n2 == null) {
			return n1 == null ? (n2 == null ? 0 : -1) : 1;
		}
		return n1.compareToIgnoreCase(n2);
	}
}
