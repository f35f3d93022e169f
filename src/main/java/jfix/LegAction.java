package jfix;

/**
 * The action of a combo leg: buy, sell or sell short, with its FIX side code.
 */
public enum LegAction {
	BUY('1'), SELL('2'), SSHORT('5');

	private final char side;

	LegAction(char side) {
		this.side = side;
	}

	public char getSide() {
		return side;
	}

	/**
	 * The action named by the text, in any case; other text throws IllegalArgumentException.
	 */
	public static LegAction parse(String text) {
		if (text == null) {
			throw new IllegalArgumentException("No leg action");
		}
		String t = text.trim().toUpperCase();
		for (LegAction a : values()) {
			if (a.name().equals(t)) {
				return a;
			}
		}
		throw new IllegalArgumentException("Invalid leg action " + text);
	}
}
