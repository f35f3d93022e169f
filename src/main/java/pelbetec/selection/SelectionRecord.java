package pelbetec.selection;

import jclient.ErrorCodes;

public class SelectionRecord extends SelectionEvent {
	public SelectionRecord() {
		super((pelbetec.selection.Selection) null, (jclient.ErrorCodes) null);
	}

	public boolean isOrder() {
		return false;
	}

	public <R> R getOrder() {
		return null;
	}

	public <R> R getRelatedOrder() {
		return null;
	}

	public ErrorCodes getContract() {
		return null;
	}

	public <R> R getEditorType() {
		return null;
	}

	public boolean isSkipped() {
		return false;
	}

	public <R> R getNamedDefault() {
		return null;
	}

	public Scope getScope() {
		return null;
	}
}
