package jclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jsecdef.SecurityDefinition;

/**
 * One contract per definition key: a definition seen again gives the same contract.
 */
public class SecDefCache {
	private final Map<String, ErrorCodes> contracts = new ConcurrentHashMap<String, ErrorCodes>();

	@SuppressWarnings("unchecked")
	public <R> R getContract(SecurityDefinition a0) {
		return (R) contracts.computeIfAbsent(a0.getKey(), k -> ClientApplication.getInstance().getContractFactory().create(a0));
	}
}
