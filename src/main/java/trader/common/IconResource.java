package trader.common;

import javax.swing.Icon;

public class IconResource {

	public static final IconResource TREE_COLLAPSED = new IconResource();
	public static final IconResource TREE_EXPANDED = new IconResource();

	public Icon getIcon() {
		return null;
	}
}
