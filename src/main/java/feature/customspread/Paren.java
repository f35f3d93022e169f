package feature.customspread;

/**
 * The parentheses of a formula.
 */
enum Paren {
	LeftParen( '('),
	RightParen( ')');

	private final char symbol;

	Paren( char symbol) {
		this.symbol = symbol;
	}

	static Paren get( char ch) {
		for( Paren paren : values()) {
			if( paren.symbol == ch) {
				return paren;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return String.valueOf( symbol);
	}
}
