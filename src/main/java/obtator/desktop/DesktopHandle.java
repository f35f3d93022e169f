package obtator.desktop;

public class DesktopHandle {

	public void refresh() {
	}
}
