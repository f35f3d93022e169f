package feature.fx.matrix;

import jtable.basic.BasicTableHeader;

class FxMatrixTableHeader
	extends BasicTableHeader
{
	final FxMatrixTable table;
	
	FxMatrixTableHeader(final FxMatrixTable table)
	{
		this.table = table;
	}
	
	@Override
	public void updateUI()
	{
		// Always installs the table's own header UI, even when the look and feel changes.
		setUI(this.table.new FxMatrixTableHeaderUI());
	}
}
