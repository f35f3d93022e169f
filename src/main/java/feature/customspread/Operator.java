package feature.customspread;

/**
 * The arithmetic operators of a formula; multiplication and division bind tighter than addition
 * and subtraction.
 */
enum Operator {
	Add( '+', 1),
	Sub( '-', 1),
	Mul( '*', 2),
	Div( '/', 2);

	private final char symbol;
	private final int prio;

	Operator( char symbol, int prio) {
		this.symbol = symbol;
		this.prio = prio;
	}

	static Operator get( char ch) {
		for( Operator operator : values()) {
			if( operator.symbol == ch) {
				return operator;
			}
		}
		return null;
	}

	int prio() {
		return prio;
	}

	double eval( double l, double r) throws Exception {
		switch( this) {
			case Add:
				return l + r;
			case Sub:
				return l - r;
			case Mul:
				return l * r;
			default:
				return l / r;
		}
	}

	@Override
	public String toString() {
		return String.valueOf( symbol);
	}
}
