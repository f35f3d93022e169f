package trader.tab;

public class WindowEventListener {

	public WindowEventListener() {
	}

	public WindowEventListener(TabFrameFactory frameFactory) {
	}
}
