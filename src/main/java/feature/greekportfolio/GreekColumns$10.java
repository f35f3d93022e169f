package feature.greekportfolio;

import jtable.basic.NonEditableColumn;

/**
 * The empty spacer column between the quantity and the values.
 */
class GreekColumns$10 extends NonEditableColumn
{
	GreekColumns$10()
	{
	}

	@Override
	public int preferredWidth()
	{
		return 12;
	}
}
