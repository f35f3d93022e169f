package jclient;

import jfix.BaseOrder;

public class NewOrderState extends OrderState {
	public NewOrderState() {
		super((String) null);
	}

	public NewOrderState(String a0) {
		super(a0);
	}

	public OrderState onCancel(BaseOrder a0, boolean a1) {
		return getCancelConfirmed();
	}

	public OrderState onAcknowledge(BaseOrder a0, boolean a1) {
		return getAcknowledged();
	}

	public OrderState onSend(BaseOrder a0, boolean a1) {
		return getPendingFromNew();
	}
}
