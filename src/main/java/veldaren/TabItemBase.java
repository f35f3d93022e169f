package veldaren;

import java.util.List;

public class TabItemBase {

	public TabItemBase() {
	}

	public TabItemBase(TabOwner p0, Object p1) {
	}

	String getAllLabel() {
		return null;
	}

	List getItems() {
		return null;
	}

	String getNoneLabel() {
		return null;
	}

	String getOtherLabel() {
		return null;
	}

	String getText() {
		return null;
	}

	boolean isCounted() {
		return false;
	}

	boolean isSelected() {
		return false;
	}
}
