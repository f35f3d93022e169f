package obtator.trader.common.url;

/**
 * Which of the production servers the session was sent to.
 */
public enum ServerType {
	PRIMARY, SECONDARY, TERTIARY
}
