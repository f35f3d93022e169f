package feature.configure.data_holders.layout;

/** What the column dialog shows: its header (the title) and its body (the chooser). */
public class LayoutPanelSpec {

	private final Object header;
	private final Object body;

	public LayoutPanelSpec(Object header, Object body) {
		this.header = header;
		this.body = body;
	}

	public Object getBody() {
		return body;
	}

	public Object getHeader() {
		return header;
	}
}
