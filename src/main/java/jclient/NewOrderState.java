package jclient;

import jfix.BaseOrder;

public class NewOrderState extends OrderState {
	public NewOrderState() {
		super((String) null);
	}

	public NewOrderState(String a0) {
		super((String) null);
	}

	public OrderState onCancel(BaseOrder a0, boolean a1) {
		return null;
	}

	public OrderState onAcknowledge(BaseOrder a0, boolean a1) {
		return null;
	}

	public OrderState onSend(BaseOrder a0, boolean a1) {
		return null;
	}
}
