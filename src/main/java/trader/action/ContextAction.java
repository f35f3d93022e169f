package trader.action;

public class ContextAction {
}
