package jccp;

import trader.common.data.ContractListener;

public class Subscriber {
	public <R> R requestContract(String a0, ContractListener a1) {
		return null;
	}
}
