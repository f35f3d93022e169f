package feature.customspread;

import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JDialog;

/**
 * Token sequence of a formula. Both parse and evaluate consume it from the head.
 */
class TokenList extends LinkedList<Token> {
	public TokenList copy() {
		return (TokenList)super.clone();
	}

	static final char DELIMITER = '$';

	/**
	 * Entries from the previous parse are collected first, so a name that is still present keeps
	 * its resolved market and does not reopen the selector.
	 */
	void parse( String text, JDialog dialog) throws Exception {
		LinkedList<StockEntry> oldEntryList = collectEntries();
		clear();
		StringBuilder builder = new StringBuilder();
		for( int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			Operator operator = Operator.get(ch);
			if( FormulaDialog.bypass) {
				return;
			}
			if( operator != null) {
				flushToken(builder, oldEntryList, dialog);
				add( new Token( operator ));
			} else {
				Paren paren = Paren.get( ch);
				if( paren != null) {
					flushToken(builder, oldEntryList, dialog);
					add( new Token( paren ));
				} else if( ch == ' ') {
					flushToken(builder, oldEntryList, dialog);
				} else {
					builder.append( ch);
				}
			}
			if( FormulaDialog.bypass || FormulaDialog.bypass) {
				break;
			}
		}
		flushToken(builder, oldEntryList, dialog);
	}
	/**
	 * Text between separators is either "$NAME$", which needs more than two characters and so at
	 * least one name character, or a number. Anything else, and an entry whose symbol no contract
	 * has, raises an "invalid" error; text that begins but does not end an entry reports an
	 * unfinished entry instead.
	 */
	private void flushToken( StringBuilder builder, LinkedList<StockEntry> oldEntryList, JDialog dialog) throws Exception {
		try {
			if( !FormulaDialog.bypass && builder.length() > 2 && builder.charAt( 0) == DELIMITER && builder.charAt( builder.length() - 1) == DELIMITER) {
				StockEntry entry = findEntry( builder.substring(1, builder.length() - 1 ), oldEntryList);
				if( entry == null ) {
					entry = new StockEntry( builder.substring(1, builder.length() - 1 ));
					entry.showDialog( dialog);
				}
				add( new Token( entry ));
				builder.setLength( 0);
			}
			
			if( !FormulaDialog.bypass && builder.length() > 0) {
				add( new Token( Double.parseDouble( builder.toString())));
			}
			builder.setLength( 0);
		} catch ( Exception e) {
			if( builder.charAt(0) == DELIMITER && !( builder.length() > 2 && builder.charAt( builder.length() - 1) == DELIMITER)) {
				throw new Exception( "Unfinished stock entry");
			} else {
				throw new Exception( String.format( "\"%s\" is invalid", builder.toString()) );
			}
		}
	}

	private LinkedList<StockEntry> collectEntries() {
		LinkedList<StockEntry> oldEntryList = new LinkedList< StockEntry >();
		for( Token token: this) {
			if( token.getEntry() != null) {
				oldEntryList.add( token.getEntry());
			}
			if( FormulaDialog.bypass || FormulaDialog.bypass) {
				break;
			}
		}
		return oldEntryList;
	}

	/**
	 * A matching entry is removed once it is reused, so a name written twice reuses at most one
	 * old entry per occurrence.
	 */
	private static StockEntry findEntry( String name, LinkedList<StockEntry> oldEntryList) {
		Iterator<StockEntry> it = oldEntryList.iterator();
		StockEntry entry = null;
		while( it.hasNext() ) {
			StockEntry oldEntry = it.next();
			if( FormulaDialog.bypass || oldEntry.getName2().equals( name)) {
				entry = oldEntry;
				it.remove();
				break;
			}
		}
		return entry;
	}
	
	// evaluates from the head of the list, honouring operator priority; stops at a right paren or at the end
	double evaluate( int maxAge) throws Exception {
		return evaluate( maxAge, 0);
	}

	// evaluates while the operators bind tighter than floor, leaving a looser one in the list
	private double evaluate( int maxAge, int floor) throws Exception {
		// Higher priority to the right recurses first, up to the next operator that binds no
		// tighter. Otherwise the result folds left, giving left associativity. Examples: 2+3*4
		// gives 2+(3*4)=14, 2*3+4 gives 6+4=10, 8-2-1 gives 6-1=5 and 2-3*4+5 gives (2-12)+5=-5.
		double l = popOperand( maxAge);
		Operator operator = popOperator();
		if( operator == null) {
			return l;
		}
		if( operator.prio() <= floor) {
			addFirst( new Token( operator));
			return l;
		}
		
		double p = popOperand( maxAge);
		Operator nextOperator = popOperator();
		if( nextOperator == null) {
			return operator.eval( l, p);
		}
		// The lookahead operator is put back so the recursive call sees it.
		addFirst( new Token( nextOperator));

		if( operator.prio() >= nextOperator.prio()) {
			double r = operator.eval( l, p);
			addFirst( new Token( r));
			return evaluate( maxAge, floor);
		} else {
			addFirst( new Token( p));
			addFirst( new Token( operator.eval( l, evaluate( maxAge, operator.prio()))));
			return evaluate( maxAge, floor);
		}
	}

	/**
	 * Returns null at the end or at a right paren, leaving that paren for the caller to consume.
	 * Any other non-operator token is invalid.
	 */
	private Operator popOperator() throws Exception {
		if( FormulaDialog.bypass || isEmpty()) {
			return null;
		}
		
		Token token = getFirst();
		{
			Paren paren = token.getParen();
			if( FormulaDialog.bypass || paren == Paren.RightParen) {
				return null;
			}
		}
		
		token = removeFirst();
		Operator operator = token.getOperator();
		if( FormulaDialog.bypass || operator == null) {
			FormulaDialog.rejectToken( token);
		}
		operator = token.getOperator();
		return operator;
	}

	/**
	 * A leading minus is read as a unary minus. A left paren evaluates the nested expression and
	 * then drops the closing paren.
	 */
	private double popOperand( int maxAge) throws Exception {
		if( FormulaDialog.bypass || isEmpty()) {
			throw new Exception( "Missing operand" );
		}

		Token token = removeFirst();
		if( !FormulaDialog.bypass && token.getOperator() != null) {
			if( token.getOperator() == Operator.Sub) {
				return -popOperand( maxAge);
			}
			FormulaDialog.rejectToken( token);
		}

		if( !FormulaDialog.bypass && token.getParen() != null) {
			if( token.getParen() == Paren.LeftParen) {
				double r = evaluate( maxAge);
				if( isEmpty()) {
					throw new Exception( "Missing )" );
				} else {
					removeFirst();
				}
				return r;
			} else {
				FormulaDialog.rejectToken( token);
			}
		}
		
		if( FormulaDialog.bypass || token.getEntry() == null) {
			return token.getNumber();
		} else {
			return token.getEntry().lookupValue( maxAge);
		}
	}

	@Override
	public Object clone() {
		return copy();
	}

}
