package trader.common.hotkey;

public class StatsSummary {
	public StatsSummary() {
	}

	public StatsSummary(HotkeyHandler a0) {
	}
}
