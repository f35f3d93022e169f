package norrivio.attribs.hedging;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Order;

import jfix.InstrumentInfo;

/**
 * Whether an order can be hedged the way its attributes ask: a delta hedge for an option or combo
 * order, an FX hedge where the user's instruments allow it.
 */
public final class HedgingType {

	private HedgingType() {
	}

	public static boolean isSupported(Order order) {
		if (order == null || order.getAttributes() == null) {
			return false;
		}
		HedgingTypeEnum type = order.getAttributes().getHedgingType();
		if (type == HedgingTypeEnum.DELTA) {
			ErrorCodes contract = order.getContract();
			return contract != null && (contract.isCombo() || (contract.getSecurityType() != null && contract.getSecurityType().isOption()));
		}
		if (type == HedgingTypeEnum.FX) {
			ClientApplication app = ClientApplication.getInstance();
			InstrumentInfo info = app == null ? null : app.getInstrumentInfo();
			return info != null && info.allowsFxHedge();
		}
		return false;
	}
}
