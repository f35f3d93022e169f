package trader.action;

public class ActionSet {

	public static final ActionSet EMPTY = new ActionSet();
}
