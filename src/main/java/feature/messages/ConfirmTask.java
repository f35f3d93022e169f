package feature.messages;

import java.awt.Window;

public class ConfirmTask {

	public ConfirmTask() {
	}

	public ConfirmTask(Window p0, String p1, String p2, String p3, QueuedMessage p4) {
	}
}
