package trader.order.message;

import feature.messages.BaseMessage;
import feature.messages.SourceMessage;
import jfix.MessageSource;

/** The user's order info messages, by their source key; one set for the program. */
public class OrderMessageRegistry {

	private static final java.util.Map<String, SourceMessage> messages = new java.util.LinkedHashMap<String, SourceMessage>();

	public SourceMessage[] getAll() {
		synchronized (messages) {
			return messages.values().toArray(new SourceMessage[messages.size()]);
		}
	}

	/** Registers the message of the source key (replacing an earlier one of that key); it starts inactive. */
	public BaseMessage register(String key, MessageSource source) {
		SourceMessage message = new SourceMessage(key, source, false);
		synchronized (messages) {
			messages.put(key, message);
		}
		return message;
	}
}
