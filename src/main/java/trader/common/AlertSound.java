package trader.common;

public enum AlertSound {
	PRIMARY, SECONDARY;
}
