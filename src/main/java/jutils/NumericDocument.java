/*
 * Swing text model for numeric input fields. Each insert or removal is filtered down to number
 * characters and applied to a copy of the whole text. The copy then goes through normalize(),
 * which reformats it with the NumberFormat while keeping typed leading zeros and a trailing
 * decimal point. The result replaces the old text, and the caret is moved to match. Strings in
 * allowedStrings skip all this and replace the whole content; because insertString and remove read
 * the caret field directly, setCaret or getCaret must run before any editing.
 */
package jutils;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.DefaultCaret;
import javax.swing.text.PlainDocument;

import trader.common.DocumentKind;

public class NumericDocument extends PlainDocument implements DocumentKind {
	/**
	 * An insert is refused once the existing text is already longer than this. The check looks at
	 * the old text only, so a single paste can still push the result past the limit.
	 */
	private static final int MAX_LENGTH = 15;
	
	protected static final char DECIMAL_SEPARATOR = '.';
	protected static final char GROUPING_SEPARATOR = ',';
	private static final char EXPONENT_CHAR = 'E';
	private static final String DECIMAL_STRING = DECIMAL_SEPARATOR + "";
	private static final char MINUS_CHAR = '-';
	protected static final String MINUS_STRING = MINUS_CHAR + "";
	
	private InputValidator validator;
	/**
	 * These strings are accepted as they are: inserting one replaces the whole content, and a
	 * removal while the content equals one clears it entirely.
	 */
	private List allowedStrings = new ArrayList();
	
	private NumberFormat numberFormat;
	
	/**
	 * Read without a null check by insertString and remove; getCaret creates a DefaultCaret when
	 * none was set.
	 */
	private Caret caret;
	
	private boolean allowFraction;
	private boolean allowLeadingSign;
	/**
	 * When false, filterInput drops bad characters without calling Contract2.signalInvalidInput.
	 */
	private boolean allowBlank = true;
	/**
	 * When false, normalize() returns its input unchanged, so edits are filtered but not
	 * reformatted.
	 */
	private boolean fixupEnabled = true;
	
	public NumberFormat getNumberFormat() { return numberFormat; }	
	public List getAllowedStrings() { return allowedStrings; } 
	public InputValidator getValidator() { return validator; } 
	
	protected boolean isAllowBlank() { return allowBlank; }
	protected void setNumberFormat(NumberFormat numberFormat) { this.numberFormat = numberFormat; }
	public void setCaret(Caret caret) { this.caret = caret; }
	public void setFixupEnabled(boolean fixupEnabled) { this.fixupEnabled = fixupEnabled; }	
	public void setAllowLeadingSign(boolean allowLeadingSign) { this.allowLeadingSign = allowLeadingSign; }
	public void setAllowFraction(boolean allowFraction) { this.allowFraction = allowFraction; }	
	public void setAllowBlank(boolean allowBlank) { this.allowBlank = allowBlank; }	
	public void setAllowedStrings(List allowedStrings) { this.allowedStrings = allowedStrings; }
	public void setValidator(InputValidator validator) { this.validator = validator; }

	protected boolean isRemovalAllowed() { return true; }	
	/**
	 * Here no extra characters are accepted, so filterInput, countZeros and countLeadingZeros
	 * count only real digits.
	 */
	protected boolean acceptsChar(char ch) { return false; }
	
	protected boolean isDecimalChar(char ch) { 
		return ch == DECIMAL_SEPARATOR;
	}
	 
	protected boolean containsDecimal(String str) {	return str.indexOf(DECIMAL_SEPARATOR) >= 0;	} 
	
	protected boolean isGroupingChar(char ch) { 
		return ch == GROUPING_SEPARATOR;
	}
	protected boolean isExponentChar(char ch) { 
		return ch == EXPONENT_CHAR;
	}
	
	protected Number parseValue(String val) throws ParseException {
		return getNumberFormat().parse(val);
	}
		 	
	/**
	 * With fractions off, filterInput keeps grouping separators and drops the decimal point.
	 */
	public NumericDocument(NumberFormat numberFormat) {
		this(numberFormat, false);		
	}
	
	// Construct a NumericDocument, allowing user to specify whether the document accepts fractions 
	public NumericDocument(NumberFormat numberFormat, boolean allowFraction) {
		this.numberFormat = numberFormat;
		this.allowFraction = allowFraction;
	}
	
	// Override insertString to allow only numeric characters
	// If string is one of allowedStrings, first clear the
	// document, and insert the string
	public void insertString(int pos, String str, AttributeSet a) throws BadLocationException {
		// If string is allowed, first delete existing characters
		if (allowedStrings.contains(str)) {  
			// The document is cleared first so the allowed string becomes the whole content,
			// whatever pos was.
			if (getLength() > 0) 
				super.remove(0, getLength());
			super.insertString(0, str, a); 
			return;
		}

		// filterInput may strip everything, for example input made only of letters; an empty
		// result leaves the document as it was.
		str = filterInput(str, pos);
		if (Contract2.isEmpty(str))
			return;
		String oldText = getText(0, getLength());	
		if (oldText.length() > MAX_LENGTH) 
			return;
		String text = insertAt(pos, str, oldText);
		// A parse failure, or a null caret at getDot(), is swallowed before super.remove runs, so
		// the old text stays untouched.
		try  
		{
			String newVal = normalize(text);
			// Example with comma grouping: caret at 3 in "100" and typing "0" gives text "1000"
			// and newVal "1,000", so the caret moves to 3 + 1 + (5 - 4) = 5, after the last zero.
			int newCaretPos = adjustCaret(str, text, newVal, caret.getDot());
			// The whole text is swapped rather than spliced, because normalization can move
			// separators anywhere in it.
			super.remove(0, oldText.length());
			super.insertString(0, newVal, a);					
			caret.setDot(newCaretPos);
		} catch (ParseException pe) {
			/* ignore */
		} catch (NullPointerException pe) {
			/* ignore */
		}			
	}
	
	/**
	 * Moves past the inserted text, plus any characters normalization added (such as a grouping
	 * separator) or minus any it dropped.
	 */
	protected int adjustCaret(String str, String text, String newVal, int curCaretPos) {
		return curCaretPos + str.length() + (newVal.length() - text.length());			
	}
	
	protected String insertAt(int pos, String str, String text) {
		// A pos past the end of the text leaves both pre and suf empty, so the result is str
		// alone.
		String pre = pos <= text.length() ? text.substring(0, pos) : "";
		String suf = pos <= text.length() ? text.substring(pos, text.length()) : "";
		return pre + str + suf;			
	}

	// keep only digits, decimal/grouping/exponent chars and a leading minus sign
	private String filterInput(String inpStr, int pos) {
		if (!Contract2.isEmpty(inpStr)) {
			StringBuffer buf = new StringBuffer();
			char ch;			
					
			// The decimal point is kept only when fractions are on, the grouping separator only
			// when they are off, and exponent characters are always kept.
			for (int i=0; i<inpStr.length(); i++) {
				ch = inpStr.charAt(i);
				// A minus is kept only as the first inserted character, at position 0, when signs
				// are allowed and the document does not already start with one. getText(0, 1)
				// throws on an empty document, and the catch treats that as no sign yet.
				if (i == 0 && allowLeadingSign && ch == MINUS_CHAR && pos == 0) {
					// only one leading minus sign
					try {
						if (!MINUS_STRING.equals(getText(0, 1)))
							buf.append(ch);
					} catch (BadLocationException e) {
						buf.append(ch);
					}
				}
				
				else if (Character.isDigit(ch))
					buf.append(ch);
				
				else if (allowFraction && isDecimalChar(ch)) // fraction
					buf.append(ch);
				
				else if (!allowFraction && isGroupingChar(ch)) // grouping sep.
					buf.append(ch);
				
				else if (acceptsChar(ch))
					buf.append(ch);
				
				else if (isExponentChar(ch)) // exponent sign 
					buf.append(ch);
			}	
			// Example with fractions on: "1,2a" loses both ',' and 'a' and signals, while "1,2"
			// loses only ',' and does not.
			if (!allowBlank)
				return buf.toString();
			// characters other than grouping separators were dropped
			if (buf.length() != inpStr.length()
					&& buf.toString().replaceAll(GROUPING_SEPARATOR + "", "").length()
						!= inpStr.replaceAll(GROUPING_SEPARATOR + "", "").length())
				Contract2.signalInvalidInput();
			return buf.toString();
		}
		else 
			return inpStr;
	}
	  
	// Override remove in case backspace or delete was used
	public void remove(int offset, int length) throws BadLocationException {
		//Check for allowed string
		if (allowedStrings.contains(getText(0, getLength()))) {
			// Because the whole content is an allowed string, any deletion clears all of it rather
			// than leaving a fragment.
			super.remove(0, getLength());
			return;
		}

		String oldText = getText(0, getLength());
		String newText = removeRange(offset, length, oldText);	 	 
		 
		try {
			// Removing everything skips normalize(), which could not parse an empty string.
			if (newText.length() == 0) {
				super.remove(offset, length);
				return;
			}
			
			String newVal = normalize(newText);
			int caretPos = caret.getDot();
			// Example with comma grouping: deleting the ',' of "1,000" leaves "1000", which
			// formats back to "1,000". The deletion is then shifted to the neighbouring digit.
			if (newVal.equals(oldText) && length == 1) { // normalizing restored the removed char
				if (isRemovalAllowed()) {
					// A caret at or before offset means a forward delete: the caret steps over the
					// separator and the next character is removed, unless the separator is the
					// last character.
					if (caretPos <= offset && offset < oldText.length() - 1) { // delete to right of caret
						caret.setDot(caretPos + 1);
						remove(offset + 1, length);
						return;
					} 
					else if (caretPos <= offset) // no chars left to delete to the right
						return;
									
					// Otherwise this was a backspace, so the character before the separator is
					// removed; at offset 0 nothing happens.
					if (offset > 0) { // delete to left of caret
						caret.setDot(caretPos - 1);
						remove(offset - 1, length);
						return;
					} 
					else
						return;
				}
			}

			// move the caret back by the removed length and by the chars normalize() dropped
			caretPos = caretPos <= offset ? caretPos : caretPos - length;
			// Example with comma grouping: in "12,345" with the caret at 6, backspace removes '5'
			// at offset 5. "12,34" normalizes to "1,234", the caret becomes 5, and nothing was
			// dropped, so it lands at the end. The clamps keep setDot within 0..newVal.length().
			int n = Math.max(0, caretPos - (newText.length() - newVal.length())); 
			n = Math.min(n, newVal.length());
			super.remove(0, oldText.length());
			super.insertString(0, newVal, null);		
			caret.setDot(n); 
		}
		catch (ParseException pe) { 
			// Text that does not parse leaves the document unchanged and is only logged.
			Contract2.log("failed to parse value " + newText + ", " + pe.toString()); 
		}
	}


 	/**
 	 * offset + length must not exceed the text length; otherwise substring throws
 	 * StringIndexOutOfBoundsException.
 	 */
 	protected String removeRange(int offset, int length, String text) {
		String pre = text.substring(0, offset);
		String suf = text.substring(length+offset, text.length());
		return pre + suf;			
	}


	protected String normalize(String newText) throws ParseException {		
		if (!fixupEnabled)
			return newText;
		// A lone minus is kept as typed, since parsing it would fail.
		if (newText.equals(MINUS_STRING)) {
			return newText;
		}
		// A lone "." becomes "0.", which normalizes to "0" and then gets its point back at the
		// end, so the field shows "0.".
		if (newText.equals(DECIMAL_STRING)) {
			newText = "0.";
		}
		String newVal = null;
		int nLeadingZeros = countLeadingZeros(newText);
		if (nLeadingZeros <= 0) {
			// With no leading zeros this is a plain reformat, for example "1234" becomes "1,234"
			// with comma grouping.
			newVal = numberFormat.format(numberFormat.parseObject(newText));
		} else {
			int nzeros = countZeros(newText);
			if (nzeros > 0) { // text holds only zeros
				// Example with an integer comma-grouping format: "000" gives 10^3, formatted as
				// "1,000". charAt(1) is ',', so two characters are cut, leaving "000"; when no
				// separator follows the 1, only the 1 is cut.
				String nzeroPattern = numberFormat.format(Math.pow(10, nzeros));
				int startIndex = nzeroPattern.charAt(1) == '0' ? 1 : 2;
				newVal = nzeroPattern.substring(startIndex);
				if (newText.startsWith(MINUS_STRING))
					newVal = MINUS_STRING + newVal;
			} else {
				// prefix a power of ten to keep the leading zeros, then cut off its leading "1"; a
				// leading minus is put back after the cut
				boolean negative = newText.startsWith(MINUS_STRING);
				String formatted = numberFormat.format(numberFormat.parseObject(negative ? newText.substring(1) : newText));
				// a zero integer part is already printed by the format
				int nPrefixZeros = formatted.startsWith("0") ? nLeadingZeros - 1 : nLeadingZeros;
				// Example with comma grouping: "007" has 2 leading zeros, so 7 formats as "7" and
				// 10^2 as "100". "1007" regroups to "1,007", and cutting "1," leaves "007".
				String patternForZeros = numberFormat.format(Math.pow(10, nPrefixZeros));
				newVal = patternForZeros + formatted;
				newVal = numberFormat.format(numberFormat.parseObject(newVal)); // reapply grouping separator			
				int startIndex = newVal.charAt(1) == '0' ? 1 : 2;
				newVal = newVal.substring(startIndex);
				if (negative)
					newVal = MINUS_STRING + newVal;
			}
		}
		// Formatting drops a trailing decimal point, so it is appended again; "12." stays "12."
		// instead of becoming "12".
		if (newText.endsWith(DECIMAL_STRING)) 
			newVal += DECIMAL_STRING;					
		return newVal;
	}
	
	// number of zeros if all digits are zeros, else 0
	protected int countZeros(String text) {
		// Only digits count, so signs, separators and the decimal point are skipped: "-0.00" gives
		// 3 and "0.01" gives 0.
		int count = 0;
		for (int i=0; i<text.length(); i++) {
			char ch = text.charAt(i);
			if (Character.isDigit(ch) || acceptsChar(ch)) {
				if (ch != '0')
					return 0;
				if (ch == '0')
					count++;
			}
		}
		return count;	
	}
	
	/**
	 * Counting stops at the decimal point or the first nonzero digit, and a sign is skipped:
	 * "-007" gives 2 and "00.5" gives 2.
	 */
	protected int countLeadingZeros(String text) {
		int count = 0;
		for (int i=0; i<text.length(); i++) {
			char ch = text.charAt(i);
			if (isDecimalChar(ch))
				break;
			if (Character.isDigit(ch) || acceptsChar(ch)) {
				if (ch != '0')
					break;
				if (ch == '0')
					count++;
			}
		}
		return count;
	}
	
	public Caret getCaret() {
		// Creates a DefaultCaret on the first call, which also leaves the field non-null for
		// insertString and remove.
		if (caret == null) caret = new DefaultCaret();
		return caret;
	}
	
	public int getKind() {
		return 4;
	}
}
