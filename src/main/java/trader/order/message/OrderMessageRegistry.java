package trader.order.message;

import feature.messages.BaseMessage;
import feature.messages.SourceMessage;
import jfix.MessageSource;

public class OrderMessageRegistry {

	/** No order info messages are registered in this build. */
	public SourceMessage[] getAll() {
		return new SourceMessage[0];
	}

	public BaseMessage register(String p0, MessageSource p1) {
		return null;
	}
}
