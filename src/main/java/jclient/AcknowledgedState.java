package jclient;

import jfix.BaseOrder;

public class AcknowledgedState extends OrderState {
	public AcknowledgedState() {
		super((String) null);
	}

	public AcknowledgedState(String a0) {
		super(a0);
	}

	public OrderState onCancel(BaseOrder a0, boolean a1) {
		return getCancelConfirmed();
	}

	public OrderState onAcknowledge(BaseOrder a0, boolean a1) {
		return this;
	}

	public OrderState onSend(BaseOrder a0, boolean a1) {
		return getPendingFromAcknowledged();
	}
}
