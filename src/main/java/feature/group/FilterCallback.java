package feature.group;

public class FilterCallback {

	public void onOK() {
	}
}
