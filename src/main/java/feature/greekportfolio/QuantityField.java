package feature.greekportfolio;

import trader.common.document.DocumentField;
import trader.common.document.NumberDocument;

/**
 * The field of the quantity editor: a whole number, negative for a sold option.
 */
class QuantityField extends DocumentField
{
	private final QuantityEditor owner;

	QuantityField(final QuantityEditor owner)
	{
		super(new NumberDocument(7, false, true, false));
		this.owner = owner;
		setColumns(6);
	}

	/** The number typed, null when the text is not one. */
	Integer getValue()
	{
		try
		{
			return Integer.valueOf(getText().trim());
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	/** Puts the number typed into the model. */
	void commit()
	{
		Integer value = getValue();
		if (value != null && !value.equals(QuantityEditor.getModel(owner).getValue()))
		{
			QuantityEditor.getModel(owner).setValue(value);
		}
	}
}
