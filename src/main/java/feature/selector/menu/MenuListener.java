package feature.selector.menu;

public class MenuListener {

	public void onOK() {
	}
}
