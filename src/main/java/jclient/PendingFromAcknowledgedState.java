package jclient;

import jfix.BaseOrder;

public class PendingFromAcknowledgedState extends OrderState {
	public PendingFromAcknowledgedState() {
		super((String) null);
	}

	public PendingFromAcknowledgedState(String a0) {
		super(a0);
	}

	public OrderState onCancel(BaseOrder a0, boolean a1) {
		return getCancelConfirmed();
	}

	public OrderState onAcknowledge(BaseOrder a0, boolean a1) {
		return getAcknowledged();
	}

	public OrderState onSend(BaseOrder a0, boolean a1) {
		return this;
	}
}
