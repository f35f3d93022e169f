package trader.action;

public interface ActionOwnerSource {

	ActionOwner getActionOwner();
}
