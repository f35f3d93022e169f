package belvalio;

/**
 * Order preferences kept in the settings: whether the smart routing modifiers still need their
 * one-time update (true until it has run).
 */
public class OrderSettings {
	static final String SMART_MOD_UPDATE = "order.needsSmartModUpdate";

	private final Settings settings;

	OrderSettings(Settings settings) {
		this.settings = settings;
	}

	public boolean needsSmartModUpdate() {
		return !"false".equals(settings.getValue(SMART_MOD_UPDATE));
	}

	public void setNeedsSmartModUpdate(boolean value) {
		settings.put(SMART_MOD_UPDATE, String.valueOf(value));
	}
}
