package trader.common.hotkey;

public class OrderEditorCallback {
	public OrderEditorCallback() {
	}

	public OrderEditorCallback(HotkeyHandler a0) {
	}
}
