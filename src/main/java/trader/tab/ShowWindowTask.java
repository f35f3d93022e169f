package trader.tab;

import jclient.MainWindow;

public class ShowWindowTask {

	public ShowWindowTask() {
	}

	public ShowWindowTask(TabFrameFactory p0, MainWindow p1) {
	}
}
