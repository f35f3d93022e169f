package jclient.action;

import feature.selector.Selector;
import javax.swing.JMenuItem;

public class ColumnNode {

	public void add(JMenuItem p0) {
	}

	public void addLabel(String p0) {
	}

	public void addMenuListener(MenuStateListener p0) {
	}

	public void applySelector(Selector p0) {
	}

	public void init() {
	}

	public void onHandleLogonUpdate() {
	}

	public void onHandleNormalLogon() {
	}

	public void refresh() {
	}

	public void reset() {
	}
}
