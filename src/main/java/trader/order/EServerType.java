package trader.order;

/**
 * The kind of API server the program runs for outside programs.
 */
public enum EServerType {
	NONE, DDE, SOCKET
}
