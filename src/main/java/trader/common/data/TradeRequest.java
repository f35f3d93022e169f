package trader.common.data;

import jclient.ErrorCodes;
import jfix.MessageHandler;
import jfix.SecurityType;
import jsecdef.SecurityDefinition;

/**
 * A contract request waiting for its answer (35=d under its request id, 320): the contract of the
 * answer's fields (6008 conid, 55 symbol, 167 type, 207 exchange, 15 currency) goes to the
 * listener, or the answer's text (58) when it names no contract.
 */
public class TradeRequest {
	private final ContractRequestListener listener;

	public TradeRequest(ContractRequestListener listener) {
		this.listener = listener;
	}

	public void onReply(MessageHandler msg) {
		int conid = msg.getInt(6008);
		String symbol = msg.getString(55);
		if (conid <= 0 && (symbol == null || symbol.length() == 0)) {
			String text = msg.getString(58);
			listener.onRejected(text != null ? text : "no contract in the answer");
			return;
		}
		SecurityDefinition def = new SecurityDefinition();
		def.setConid(conid);
		def.setSymbol(symbol);
		if (msg.getString(167) != null)
			def.setSecType(SecurityType.fromString(msg.getString(167)));
		def.setExchange(msg.getString(207));
		def.setCurrency(msg.getString(15));
		ErrorCodes contract = new ErrorCodes();
		contract.setDefinition(def);
		listener.onContract(contract);
	}
}
