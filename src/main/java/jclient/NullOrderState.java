package jclient;

import jfix.BaseOrder;

public class NullOrderState extends OrderState {
	public NullOrderState() {
		super((String) null);
	}

	public NullOrderState(String a0) {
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
