package trader.configuration.data;

/**
 * The settings kinds that hold hotkeys of a window kind.
 */
public class HotkeyConfig {
	public static final ConfigType SIDECAR = ConfigType.SIDECAR;
}
