package trader.order.message;

import feature.messages.BaseMessage;
import feature.messages.SourceMessage;
import jfix.MessageSource;

public class OrderMessageRegistry {

	public SourceMessage[] getAll() {
		return null;
	}

	public BaseMessage register(String p0, MessageSource p1) {
		return null;
	}
}
