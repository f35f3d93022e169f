package jclient;

import iserver.Instance;
import java.awt.Window;
import jsecdef.SecDefList;
import jsecdef.SecDefResponse;
import trader.common.quote.ContractSearchPanel;

public interface SecDefHandler {
	default void process(SecDefResponse secDefPack, ClientApplication clientApp, SecDefCallback callback) {
	}

	default Window getWindow() {
		return null;
	}

	default void onSecDefSelected(SecDefFields fields, SecDefList defs, DerivativeDefinition derivDef) {
	}

	default boolean hasExpiry() {
		return false;
	}

	default boolean hasStrike() {
		return false;
	}

	default Instance getInstance() {
		return null;
	}

	default <R> R confirmRequest(Object a0, Object a1, Object a2, ContractSearchPanel a3) {
		return null;
	}
}
