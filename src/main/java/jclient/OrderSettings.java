package jclient;

import belvalio.AttachedOrderData2;

public class OrderSettings {
	public AttachedOrderData2 getAttachedData() {
		return null;
	}
}
