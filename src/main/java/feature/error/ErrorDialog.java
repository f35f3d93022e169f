package feature.error;

public class ErrorDialog {

	public ErrorDialog() {
	}

	public ErrorDialog(Object p0) {
	}

	public Object setVisible(boolean p0) {
		return null;
	}
}
