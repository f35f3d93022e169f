package obtator.jutils;

import feature.welcome.WindowZOrderManager;

public class SummaryDialog {

	public static final SummaryDialog shared = new SummaryDialog();

	public void register(WindowZOrderManager p0) {
	}
}
