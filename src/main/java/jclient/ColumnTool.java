package jclient;

/** The wizard the column hotkeys open: for a contract, or with nothing filled in. */
public class ColumnTool {
	public <R> R openFor(Object a0, Object a1) {
		ClientApplication.getInstance().getOrderWizard().openFor(null, a0, a1);
		return null;
	}

	public <R> R open(Object a0) {
		ClientApplication.getInstance().getOrderWizard().openFor(null, null, a0);
		return null;
	}
}
