package trader.common;

/**
 * A topic of the user's guide that a window offers help on.
 */
public class HelpLink {

	private final String topic;

	public HelpLink(String topic) {
		this.topic = topic;
	}

	public String getTopic() {
		return topic;
	}

	public String toString() {
		return topic;
	}
}
