package jclient.action;

import javax.swing.JMenuItem;

import feature.selector.Selector;

import veldaren.MnemonicMenu;

/**
 * A top menu of the menu bar that MenuRegistry builds. init fills it once; refresh, reset and the
 * logon calls bring it up to date; a label is an item that cannot be chosen.
 */
public class ColumnNode extends MnemonicMenu {

	public ColumnNode() {
	}

	public ColumnNode(String text) {
		super(text);
	}

	public void addLabel(String text) {
		add(new veldaren.menu.MenuLabel(text));
	}

	public void applySelector(Selector selector) {
		refresh();
	}

	public void init() {
	}

	public void reset() {
		refresh();
	}

	public void onHandleLogonUpdate() {
		refresh();
	}

	public void onHandleNormalLogon() {
		refresh();
	}

	public void refresh() {
		refreshMnemonics();
	}
}
