package trader.common.factory;

/**
 * How a kind of tab is offered in the menus: its key and title.
 */
public class WintabDescriptor {
	private final String key;
	private final String title;

	public WintabDescriptor(String key, String title) {
		this.key = key;
		this.title = title;
	}

	public String getKey() {
		return key;
	}

	public String getTitle() {
		return title;
	}
}
