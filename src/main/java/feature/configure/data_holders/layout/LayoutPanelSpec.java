package feature.configure.data_holders.layout;

public class LayoutPanelSpec {

	public Object getBody() {
		return null;
	}

	public Object getHeader() {
		return null;
	}
}
