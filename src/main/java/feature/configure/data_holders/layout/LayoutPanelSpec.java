package feature.configure.data_holders.layout;

public class LayoutPanelSpec {

	public boolean getBody() {
		return false;
	}

	public boolean getHeader() {
		return false;
	}
}
