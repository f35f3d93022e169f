package trader.tab;

public class TabFrameException extends RuntimeException {

	public TabFrameException() {
	}

	public TabFrameException(String message) {
		super(message);
	}
}
