package trader.common;

public enum ShortcutMode {
	DEFAULT;
}
