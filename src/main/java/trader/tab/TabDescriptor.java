package trader.tab;

/**
 * Names a tab of a tab area and holds what it shows once made.
 */
public class TabDescriptor {

	private final String key;
	private Object content;

	public TabDescriptor(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public Object getContent() {
		return content;
	}

	public void setContent(Object content) {
		this.content = content;
	}

	@Override
	public String toString() {
		return key;
	}
}
