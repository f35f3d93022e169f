package trader.tab;

public class TabFrameException extends RuntimeException {

	public TabFrameException() {
	}

	public TabFrameException(String p0) {
		super(p0);
	}
}
