package trader.order;

public enum ClientJob {
	DEFAULT;
}
