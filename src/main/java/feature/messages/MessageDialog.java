package feature.messages;

public class MessageDialog {

	public Object getContentPane() {
		return null;
	}

	public static class Desktop {
	}

	public static class MessagePanel {
	}
}
