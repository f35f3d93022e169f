/*
 * Ask size column for the tape. It never draws a tick dot, and it cancels the tick dot on the
 * renderer that the parent returns. Size text visibility comes from the global tape settings, and
 * it only accepts ticks that carry both an ask price and an ask size.
 */
package feature.tape.columns;

import com.ib.chart.timesales.Tick2;
import com.ib.chart.timesales.columns.AskSizeColumn;

import javax.swing.JLabel;
import javax.swing.table.TableCellRenderer;

import jcolumn.PriceTextRenderer;

import jtable.basic.PostRenderer;
import jtable.basic.TableCellModel;

/** Ask size column of the tape. */
class TapeAskSizeColumn extends AskSizeColumn {

	@Override 
	public PostRenderer getTickDotComponent() { 
		return PostRenderer.NONE;  
	}

	@Override 
	public void showUnknownLabel(JLabel unknownLabel) {
		unknownLabel.setText(null);
	}

	@Override 
	protected boolean isSizeTextVisible() { 
		// The global tape settings are read on every call, so toggling the hidden-size setting
		// takes effect without rebuilding the column.
		return !TapeContext.getInstance().getSettings().getTapeSettings().isSizeTextHidden(); 
	}

	@Override 
	protected boolean isExtraShown() { 
		return true; 
	}

	@Override
	public TableCellRenderer getCellRenderer(TableCellModel component) {
		TableCellRenderer rs = super.getCellRenderer(component);
		// Renderers that are not PriceTextRenderer instances are returned unchanged.
		if (rs instanceof PriceTextRenderer) {
			((PriceTextRenderer) rs).cancelTickDot();
		}
		return rs;
	}



	@Override public boolean acceptsTick(Tick2 tick) {
		// Both values must be present; a tick with an ask size but no ask price is rejected.
		return hasValue(tick.getAskPrice(), tick.getAskPriceState()) && hasValue(tick.getAskSize(), tick.getAskSizeState());
	}
}
