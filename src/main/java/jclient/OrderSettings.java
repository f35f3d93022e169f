package jclient;

import belvalio.AttachedOrderData2;

public class OrderSettings {
	private final AttachedOrderData2 attachedData = new AttachedOrderData2();

	public AttachedOrderData2 getAttachedData() {
		return attachedData;
	}
}
