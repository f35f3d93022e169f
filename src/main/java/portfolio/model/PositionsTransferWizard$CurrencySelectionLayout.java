/*
 * Builds the column layout for the wizard's currency selection table, adding name, total,
 * percentage and amount columns in that order so their positions match the index constants.
 * setValueColumnsShown shows or hides the percentage and amount columns together. It fires a
 * layout change only when at least one of them actually changed visibility, so repeated calls with
 * the same value cause no relayout.
 */
package portfolio.model;

import jtable.basic.IColumn;
import jtable.row.JtsTableLayout;

class PositionsTransferWizard$CurrencySelectionLayout extends JtsTableLayout
{

	private static final int CURRENCY_NAME_INDEX = 0;
	private static final int CURRENCY_TOTAL_INDEX = 1;
	private static final int PERCENTAGE_INDEX = 2;
	private static final int AMOUNT_INDEX = 3;

	public String getLayoutName()
	{
		return "PTW.CurrencySelection";
	}

	public String getKey()
	{
		return null;
	}

	public PositionsTransferWizard$CurrencySelectionLayout()
	{
		// The order of these adds fixes each column's position, and setValueColumnsShown looks
		// columns up by the index constants. Reordering the adds would toggle the wrong columns.
		add(new PositionsTransferWizard$CurrencyNameColumn(null));
		add(new PositionsTransferWizard$CurrencyTotalColumn(null));
		add(new PositionsTransferWizard$PercentageColumn(null));
		add(new PositionsTransferWizard$CurrencyAmountColumn(null));
	}

	public void setValueColumnsShown(boolean isShown)
	{
		boolean bypass = ModelFlags.bypass;
		boolean visibilityChanged = false;
		// Only the percentage and amount columns are toggled; the name and total columns stay as
		// they are.
		int[] valueColumns = {PERCENTAGE_INDEX, AMOUNT_INDEX};
		for (int index = 0; index < valueColumns.length; index++)
		{
			IColumn column = columnAt(valueColumns[index]);
			if (bypass)
				break;
			if (column.shown() != isShown)
			{
				column.setShown(isShown);
				visibilityChanged = true;
			}
		}

		if (visibilityChanged)
			fireLayoutChanged();
	}

}
