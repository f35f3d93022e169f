package pelbetec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jclient.action.ColumnNode;

/**
 * The menus of each menu bar the program builds, by the bar's name, in the order they were built.
 */
public class HotkeyMenus {

	private static final Map<String, List<ColumnNode>> menus = new HashMap<String, List<ColumnNode>>();

	public static synchronized void register(ColumnNode p0, String p1) {
		List<ColumnNode> list = menus.get(p1);
		if (list == null) {
			list = new ArrayList<ColumnNode>();
			menus.put(p1, list);
		}
		list.add(p0);
	}
}
