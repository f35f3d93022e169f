package feature.fx.matrix;

import java.awt.Font;

import jclient.ClientApplication;

/**
 * Applies the table font setting to the FX matrix grid: the grid and its header take the
 * application's table font.
 */
class FxMatrixConfigurator
{
	private final FxMatrixTable table;
	private final FontSetting settings = new FontSetting();
	
	FxMatrixConfigurator(final FxMatrixTable table)
	{
		this.table = table;
	}
	
	static FontTarget targetOf(final FxMatrixConfigurator configurator)
	{
		return new FontTarget(configurator.table);
	}
	
	FontSetting getSettings()
	{
		return settings;
	}
	
	/** The font setting the grid follows. */
	static class FontSetting
	{
		Font getValue()
		{
			return ClientApplication.getInstance().getTableFont();
		}
	}
	
	/** The grid the setting goes to. */
	static class FontTarget
	{
		private final FxMatrixTable table;
		
		FontTarget(final FxMatrixTable table)
		{
			this.table = table;
		}
		
		void apply(final Font font)
		{
			if(font == null)
				return;
			table.setFont(font);
			table.getTableHeader().setFont(font);
			table.setRowHeight(Math.max(20, table.getFontMetrics(font).getHeight() + 4));
			table.repaint();
		}
	}
}
