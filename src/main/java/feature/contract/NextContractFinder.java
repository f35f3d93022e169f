package feature.contract;

import trader.common.hotkey.NextContractCallback;

public class NextContractFinder {
	public static ContractSearch create(Object a0, NextContractCallback a1, Object a2, int a3, int a4, boolean a5) {
		return null;
	}
}
