package torlerel;

import jclient.ErrorCodes;
import jfix.SecurityType;

/**
 * Which contracts the greek ticks are given for: US stocks and indices.
 */
public class TickTypeSupport {

	public static final TickTypeSupport INSTANCE = new TickTypeSupport();

	public boolean isSupported(ErrorCodes contract, AbstractTorleRelTag.OverrideValidityCheck check) {
		return (contract.getSecType() == SecurityType.STOCK || contract.getSecType() == SecurityType.INDEX)
				&& "USD".equals(contract.getCurrency());
	}
}
