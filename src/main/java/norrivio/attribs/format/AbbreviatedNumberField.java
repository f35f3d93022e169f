package norrivio.attribs.format;

import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

import jclient.ClientApplication;

import belvalio.Settings;
import belvalio.SizeDisplayType;

import jutils.Logger;
import jutils.NumericDocument;

/**
 * Numeric filter that accepts things like 1.5k and 3.2m.
 */
public class AbbreviatedNumberField extends NumericDocument {

  private final AbbreviatedNumberFormat fxFormat;
  private final NumberFormat plainFormat = NumberFormat.getNumberInstance();
  private boolean abbreviating;

	private Settings getSettings() {
		return ClientApplication.getInstance().getSettings();
	}

	public AbbreviatedNumberField() {
		super(new AbbreviatedNumberFormat());
		fxFormat = (AbbreviatedNumberFormat) getNumberFormat();
		setAllowFraction(true);
	}

  public void refreshFormat() {
    setNumberFormat(getActiveFormat());
  }

  public NumberFormat getActiveFormat() {
    return (getSettings() == null)
        ? plainFormat
        : ((getSettings().getSizeDisplayType() == SizeDisplayType.FX_MK_MODE) ? fxFormat : plainFormat);
  }

	@Override
	protected boolean acceptsChar(char ch) {
		return AbbreviatedNumberFormat.isUnitLetter(ch);
	}

	@Override
	public void insertString(int offset, String str, AttributeSet attributeSet) throws BadLocationException {
		// Reads the text before any format switch, so the unit-letter check sees only what the
		// user already typed.
		String current = getText(0, getLength());

		// if there is a M, K, or B character anywhere... numbers go into M/K mode
		boolean numIsStripped = hasUnitLetter(current);
		boolean strHasUnit = hasUnitLetter(str);
		// a second unit letter is never accepted
		if (numIsStripped && strHasUnit) {
			if (isAllowBlank()) {
				Logger.beep();
			}
			return;
		}

    // Any unit letter, existing or incoming, puts the field in abbreviated mode; normalize and
    // remove read this flag later.
    abbreviating = numIsStripped || strHasUnit;
    setNumberFormat(abbreviating ? fxFormat : plainFormat);

    current = getText(0, getLength());

    if (abbreviating) {
      // Clamps an out-of-range offset to the end so the trial string below can be built.
      if (offset > current.length()) {
        offset = current.length();
      }

			// Builds the text as it would read after the insert, without commas, to check its
			// length before committing.
			String numberStr = insertAt(offset, str, current).replaceAll(",", "").toUpperCase();
			String sTotalString = null;

			int numOfZeros = countLeadingZeros(numberStr);
			if (numOfZeros > 0) {
				sTotalString = numberStr.substring(numOfZeros, numberStr.length());
			}
			else {
				sTotalString = numberStr;
			}
			// limit the number of characters from a unit letter to the end
			int iM = sTotalString.indexOf('M');
			int iK = sTotalString.indexOf('K');
			if (iM > -1) {
				if (sTotalString.length() - iM > 7) {
					return;
				}
			}
			// After 'K' at most three more characters fit, e.g. "2K500" is allowed and "2K5000" is
			// rejected.
			if (iK > -1) {
				if (sTotalString.length() - iK > 4) {
					return;
				}
			}
		}

    // call the generic filter insert methods in NumericDocument
    super.insertString(offset, str.toUpperCase(), attributeSet);
  }

  /**
   * Adjusts the caret after a string has been inserted. When inserting a
   * single unit letter like 'k' or 'M', this will place the caret right
   * after the location where it was inserted.
   */
  @Override
  protected int adjustCaret(String insertedStr, String oldText, String newText, int offset) {
    // A single typed unit letter puts the caret just after that letter instead of where the base
    // class would put it.
    if (insertedStr.length() == 1 && hasUnitLetter(insertedStr)) {
      int suffixIndex = newText.indexOf(getUnitSuffix(newText));
      if (suffixIndex > -1) {
        return suffixIndex+1;
      }
    }
    return super.adjustCaret(insertedStr, oldText, newText, offset);
  }

  @Override
  public void remove(int offset, int lengthToBeRemoved) throws BadLocationException {
    // look for MBK char in document after removal
    String updatedText = removeRange(offset, lengthToBeRemoved, getText(0, getLength()));
    // Works out the mode from the text as it will read after removal, so deleting the unit letter
    // switches back to the plain format.
    abbreviating = hasUnitLetter(updatedText);
    setNumberFormat(abbreviating ? fxFormat : plainFormat);

    super.remove(offset, lengthToBeRemoved);
  }

  @Override
  protected String normalize(String str) throws ParseException {
    // In plain mode, text with a decimal point is returned unchanged; any other text goes through
    // the base normalization.
    if (!abbreviating) {
      if (containsDecimal(str)) {
        return str;
      }
      return super.normalize(str);
    }
      
    // A lone character, such as just "K" or "-", has nothing to group.
    if (str.length() == 1) {
    	return str;
    }
        
    boolean isNegative = false;
    // The minus sign is stripped before grouping and put back in front at the end, so it never
    // counts as a digit.
    int idx = str.indexOf("-");
    if (idx > -1) {
    	isNegative = true;
    	str = str.replaceAll("-", "");
    }

    // strip out comma's
    str = str.replaceAll(AbbreviatedNumberFormat.GROUP_SEPARATOR, "");

    // get unit modifier
    char suffix = getUnitSuffix(str);

    // strip off suffix
    idx = str.indexOf(suffix);
    String leadingStr = str.substring(0, idx);
    String trailingStr = str.substring(idx);

    // Add fx_mark separators to the left of the unit letter
    leadingStr = groupBackward(leadingStr);
    str = leadingStr + trailingStr;

    // Add fx_mark separators to the right of the unit letter
    idx = str.indexOf(suffix);
    leadingStr = str.substring(0, idx+1);
    trailingStr = str.substring(idx+1);
    // Groups digits after the unit from the left, e.g. "500000" becomes "500,000".
    trailingStr = groupForward(trailingStr);

    str = leadingStr + trailingStr;
    
    if (isNegative) {
    	str = "-" + str;
    }
    
    return str;
  }

  /**
   * Puts a separator before every third character counted from the left; strings of three
   * characters or fewer are returned as is.
   */
  private String groupForward(String str) {
    if (str.length() <= 3) {
      return str;
    }

    // add additional 'mark's. assumed that the digit count will be a multiple of 3
    StringBuffer sb = new StringBuffer();
    for (int i=0; i < str.length(); i++) {
      if (i != 0 && i%3 == 0) { sb.append(AbbreviatedNumberFormat.GROUP_SEPARATOR); }
      sb.append(str.charAt(i));
    }

    return sb.toString();
  }

  private String groupBackward(String str) {
    // Text with a decimal point is left ungrouped, so the fractional part never gets separators.
    if (str.length() <= 3 || containsDecimal(str)) {
      return str;
    }

    int artificialIdx = 0;
    StringBuffer sb = new StringBuffer();
    // Walks from the right and puts a separator after every third digit, but never before the
    // first character.
    for (int i = str.length()-1; i > -1; i--) {
      sb.insert(0, str.charAt(i));
      artificialIdx++;
      if (i != 0 && i != str.length() -1) {
        if (artificialIdx%3 == 0) {
          sb.insert(0, AbbreviatedNumberFormat.GROUP_SEPARATOR);
        }
      }
    }

    return sb.toString();
  }

  /**
   * Checks in the order B, M, K and returns the first letter found; '0' means there is no unit
   * letter.
   */
  private char getUnitSuffix(String num) {
    int idx = num.indexOf('B');
    if (idx > -1) {
      return 'B';
    }
    idx = num.indexOf('M');
    if (idx > -1) {
      return 'M';
    }
    idx = num.indexOf('K');
    if (idx > -1) {
      return 'K';
    }
    return '0';
  }

  private boolean hasUnitLetter(String str) {
    for (int i=0; i < str.length(); i++) {
      if (AbbreviatedNumberFormat.isUnitLetter(str.charAt(i))) {
        return true;
      }
    }
    return false;
  }
}
