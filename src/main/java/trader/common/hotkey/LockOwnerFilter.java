package trader.common.hotkey;

public class LockOwnerFilter {
	public LockOwnerFilter() {
	}

	public LockOwnerFilter(HotkeyHandler a0) {
	}
}
