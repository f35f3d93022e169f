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
		// Always installs the table's own header UI, even when the look and feel changes; while the
		// header is being constructed (no table yet) it takes the default one.
		if(this.table == null)
		{
			super.updateUI();
			return;
		}
		setUI(this.table.new FxMatrixTableHeaderUI());
	}
}
