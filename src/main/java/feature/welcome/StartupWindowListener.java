package feature.welcome;

public class StartupWindowListener {

	public StartupWindowListener() {
	}

	public StartupWindowListener(WindowZOrderManager p0) {
	}
}
