package trader.common.tag;

import javax.swing.JMenuItem;

/** A menu item whose text comes from a tag key ("Show_help" reads "Show help"). */
public class TaggedMenuItem extends JMenuItem {

	public TaggedMenuItem() {
	}

	public TaggedMenuItem(String key) {
		super(key.replace('_', ' '));
	}
}
