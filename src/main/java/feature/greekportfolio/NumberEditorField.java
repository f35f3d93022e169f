package feature.greekportfolio;

import java.text.ParsePosition;

import trader.common.document.FormattedField;

/**
 * The field a number combo box's value is typed in: it reads numbers in the greek portfolio's
 * format.
 */
class NumberEditorField extends FormattedField
{
	final NumberComboBox owner;

	NumberEditorField(final NumberComboBox owner, final int columns, final boolean validating)
	{
		super(columns, validating);
		this.owner = owner;
	}

	@Override
	protected boolean isValidText(final String text)
	{
		String trimmed = text.trim();
		ParsePosition pos = new ParsePosition(0);
		return trimmed.length() > 0 && GreekFormats.getNumberFormat().parse(trimmed, pos) != null && pos.getIndex() == trimmed.length();
	}
}
