package trader.common.tag;

import javax.swing.JMenuItem;

public class TagMenuItem extends JMenuItem {

	public TagMenuItem() {
	}

	public TagMenuItem(String p0, boolean p1) {
		super(p0);
		setEnabled(p1);
	}
}
