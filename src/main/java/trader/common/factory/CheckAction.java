package trader.common.factory;

public class CheckAction {

	public CheckAction() {
	}

	public CheckAction(ApplicationFactory p0) {
	}
}
