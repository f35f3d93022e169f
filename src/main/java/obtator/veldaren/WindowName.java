package obtator.veldaren;

public class WindowName {

	public WindowName() {
	}

	public WindowName(String p0) {
	}

	public String getName() {
		return null;
	}
}
