package trader.order;

public enum AttachCallbacks {
	NONE;
}
