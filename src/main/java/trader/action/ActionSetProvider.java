package trader.action;

public class ActionSetProvider {

	public ActionSet getActionSet() {
		return null;
	}
}
