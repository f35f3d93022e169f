package veldaren;

import jclient.action.ColumnNode;

public class ToolMenuBar {

	public void add(ColumnNode p0) {
	}
}
