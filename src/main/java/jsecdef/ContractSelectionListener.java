package jsecdef;

import java.awt.Window;

import jclient.LookupContext;
import jclient.LookupResponse;

/**
 * Receives the contract a lookup found; the window is the owner of any question the lookup asks.
 */
public interface ContractSelectionListener {

	void onSelected(LookupResponse response, ContractDescription contract, LookupContext context);

	Window getParentWindow();
}
