package belvalio;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Names of routes, in order; kept in the settings as a comma separated list.
 */
public class RouteList implements Serializable {
	private static final long serialVersionUID = 1L;

	private final ArrayList items = new ArrayList();

	public List getItems() {
		return items;
	}

	public void add(String name) {
		items.add(name);
	}

	public String encode() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < items.size(); i++) {
			sb.append(i > 0 ? "," : "").append(items.get(i));
		}
		return sb.toString();
	}

	public static RouteList decode(String text) {
		RouteList list = new RouteList();
		if (text != null) {
			for (String name : text.split(",")) {
				if (name.trim().length() > 0) {
					list.add(name.trim());
				}
			}
		}
		return list;
	}
}
