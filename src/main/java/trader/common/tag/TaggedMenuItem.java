package trader.common.tag;

import jclient.popup.ShowHelpListener;

public class TaggedMenuItem {

	public TaggedMenuItem() {
	}

	public TaggedMenuItem(String p0) {
	}

	public void addActionListener(ShowHelpListener p0) {
	}

	public Object getText() {
		return null;
	}

	public void setVisible(boolean p0) {
	}
}
