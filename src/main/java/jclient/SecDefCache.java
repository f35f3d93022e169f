package jclient;

import jsecdef.SecurityDefinition;

public class SecDefCache {
	public <R> R getContract(SecurityDefinition a0) {
		return null;
	}
}
