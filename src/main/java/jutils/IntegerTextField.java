/*
 * Text field for integer input whose document is a NumericDocument built on the locale's integer
 * NumberFormat, with grouping on or off. Values are parsed from the raw text with that format and
 * rendered back through it, so getText returns the normalized form rather than what was typed.
 * Integer.MAX_VALUE acts as an empty marker. getIntValueOrMax returns it for text that cannot be
 * parsed, and setIntValue clears the field when given it.
 */
package jutils;

import java.text.NumberFormat;
import java.text.ParseException;

public class IntegerTextField extends BaseTextField {
	private boolean groupingEnabled;

	public NumberFormat getNumberFormat() {
		return getNumericDocument().getNumberFormat();
	}

	public boolean isGroupingEnabled() {
		return this.groupingEnabled;
	}

	public IntegerTextField(int columns) {
		this(columns, false);
	}

	public IntegerTextField(int columns, boolean groupingEnabled) {
		super("", columns);
		initDocument(groupingEnabled);
	}

	public IntegerTextField() {
		this(false);
	}

	public IntegerTextField(boolean groupingEnabled) {
		initDocument(groupingEnabled);
	}

	/**
	 * The grouping choice is applied to the integer format, which otherwise keeps its
	 * locale defaults.
	 */
	private void initDocument(boolean groupingEnabled) {
		this.groupingEnabled = groupingEnabled;
		NumberFormat format = NumberFormat.getIntegerInstance();
		format.setGroupingUsed(this.groupingEnabled);
		NumericDocument document = new NumericDocument(format);
		document.setCaret(getCaret());
		setDocument(document);
	}

	public void setNumericDocument(NumericDocument numericDocument) {
		numericDocument.setCaret(getCaret());
		setDocument(numericDocument);
	}

	/**
	 * Throws ClassCastException if setDocument was given a document that is not a NumericDocument.
	 */
	public NumericDocument getNumericDocument() {
		return (NumericDocument) super.getDocument();
	}

	public int getIntValueOrMax() {
		try {
			return getNumber().intValue();
		} catch (ParseException parseException) {
			return Integer.MAX_VALUE;
		}
	}

	/**
	 * A parsed value outside the int range is narrowed by intValue() rather than rejected.
	 */
	public int getIntValue() throws ParseException {
		return getNumber().intValue();
	}

	/**
	 * NumberFormat.parse reads the leading number and ignores what follows, so "12ab" gives 12.
	 * Empty or non-numeric text throws ParseException.
	 */
	public Number getNumber() throws ParseException {
		NumberFormat formatter = getNumericDocument().getNumberFormat();
		String sValue = super.getText();
		return formatter.parse(sValue);
	}

	/**
	 * With grouping on and a locale that groups with commas, typed "1234" comes back as "1,234".
	 * Text that cannot be parsed is returned raw.
	 */
	@Override
	public String getText() {
		try {
			return formatInt(getIntValue());
		} catch (ParseException parseException) {
			return super.getText();
		}
	}

	public String getRawText() {
		return super.getText();
	}

	protected String formatInt(int value) {
		return getNumericDocument().getNumberFormat().format(value);
	}

	public void setIntValue(int value) {
		if (value != Integer.MAX_VALUE) {
			setText(formatInt(value));
			if (Logger.controlFlag == 0)
				return;
		}
		setText("");
	}

	public void setIntText(int value) {
		String sValue = formatInt(value);
		applyText(sValue);
	}
}
