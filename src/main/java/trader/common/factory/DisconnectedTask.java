package trader.common.factory;

public class DisconnectedTask {

	public DisconnectedTask() {
	}

	public DisconnectedTask(ApplicationFactory p0) {
	}
}
