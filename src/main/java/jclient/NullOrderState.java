package jclient;

import jfix.BaseOrder;

public class NullOrderState extends OrderState {
	public NullOrderState() {
		super((String) null);
	}

	public NullOrderState(String a0) {
		super(a0);
	}

	public OrderState onCancel(BaseOrder a0, boolean a1) {
		return this;
	}

	public OrderState onAcknowledge(BaseOrder a0, boolean a1) {
		return this;
	}

	public OrderState onSend(BaseOrder a0, boolean a1) {
		return this;
	}
}
