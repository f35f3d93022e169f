/*
 * Collects text in one StringBuilder. Every append, including the pipe, space and semicolon
 * shortcuts, goes through Logger.asString before it is added, and toString and length read that
 * buffer.
 */
package jutils;

public class DelimitedBuilder    {
	private static final String SEMICOLON = ";";
	private static final String SPACE = " ";
	private static final String PIPE = "|";         
    
    private final StringBuilder buffer = new StringBuilder();

	public String toString() {
		return buffer.toString();
	}
    
	public int length() {
		return buffer.length();
	}
    
	public void appendPipe() {
		this.append(PIPE);
	}
    
    public void appendSpace() {
		this.append(SPACE);
	}

    public void appendSemicolon() {
    	this.append(SEMICOLON);
    }
    
	/**
	 * All other append methods end here, so the conversion rule for any value is
	 * Logger.asString's.
	 */
	public void append(Object obj) {
		String s = Logger.asString(obj);
		buffer.append(s);
	}
}
