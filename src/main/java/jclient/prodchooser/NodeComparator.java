package jclient.prodchooser;

import java.util.Comparator;

public class NodeComparator implements Comparator {
	public int compare(Object a0, Object a1) {
		return 0;
	}
}
