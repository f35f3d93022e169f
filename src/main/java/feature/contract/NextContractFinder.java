package feature.contract;

import java.util.List;

import javax.swing.SwingUtilities;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.SecDefCallback;
import jclient.SecDefHandler;

import jfix.ContractSpec;
import jfix.SecurityType;

import jsecdef.SecDefResponse;
import jsecdef.SecurityDefinition;

import trader.common.hotkey.NextContractCallback;

/**
 * Finds the contract some places after (direction 1) or before (-1) a contract among the
 * contracts of its product (its symbol, of the target type) in the order the server lists them,
 * e.g. the next futures month. Past the last (or first) one a continuous search stops there,
 * another finds none.
 */
public class NextContractFinder implements SecDefHandler {
	private final ErrorCodes contract;
	private final NextContractCallback callback;
	private final Object target;
	private final int offset;
	private final int direction;
	private final boolean continuous;

	private NextContractFinder(ErrorCodes contract, NextContractCallback callback, Object target, int offset, int direction, boolean continuous) {
		this.contract = contract;
		this.callback = callback;
		this.target = target;
		this.offset = offset;
		this.direction = direction;
		this.continuous = continuous;
	}

	public static ContractSearch create(Object contract, NextContractCallback callback, Object target, int offset, int direction, boolean continuous) {
		final NextContractFinder finder = new NextContractFinder((ErrorCodes) contract, callback, target, offset, direction, continuous);
		return new ContractSearch(finder::request);
	}

	private void request() {
		ContractSpec spec = new ContractSpec();
		spec.setSymbol(contract.getSymbol());
		spec.setSecType(target instanceof SecurityType ? (SecurityType) target : contract.getSecType());
		ClientApplication.getInstance().getSecDefRequester().request(spec, this);
	}

	public void process(SecDefResponse response, ClientApplication app, SecDefCallback unused) {
		List<SecurityDefinition> defs = response.getSecDefs();
		int index = -1;
		for (int i = 0; defs != null && i < defs.size() && index < 0; i++) {
			if (defs.get(i).getConid() == contract.getConid()) {
				index = i;
			}
		}
		int next = index + direction * Math.max(1, offset);
		if (index >= 0 && continuous) {
			next = Math.max(0, Math.min(defs.size() - 1, next));
		}
		final ErrorCodes found;
		if (index < 0 || next < 0 || next >= defs.size() || next == index) {
			found = null;
		} else {
			found = new ErrorCodes();
			found.setDefinition(defs.get(next));
		}
		SwingUtilities.invokeLater(() -> {
			if (found == null) {
				callback.onNotFound("No " + (direction < 0 ? "previous" : "next") + " contract of " + contract.getSymbol());
			} else {
				callback.onContract(found);
			}
		});
	}
}
