/*
 * Bid size column for the tape. It never draws a tick dot, and it cancels the tick dot on the
 * renderer that the parent returns. Size text visibility comes from the global tape settings, and
 * it only accepts ticks that carry both a bid price and a bid size.
 */
package feature.tape.columns;

import com.ib.chart.timesales.Tick2;
import com.ib.chart.timesales.columns.BidSizeColumn;

import javax.swing.JLabel;
import javax.swing.table.TableCellRenderer;

import jcolumn.PriceTextRenderer;

import jtable.basic.PostRenderer;
import jtable.basic.TableCellModel;

/** Bid size column of the tape. */
class TapeBidSizeColumn extends BidSizeColumn { 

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
		// The global tape settings are read on every call, so a change to the hidden-size setting
		// applies the next time the column asks.
		return !TapeContext.getInstance().getSettings().getTapeSettings().isSizeTextHidden(); 
	}

	@Override 
	protected boolean isExtraShown() { 
		return true; 
	}

	@Override
	public TableCellRenderer getCellRenderer(TableCellModel component) {
		TableCellRenderer rs = super.getCellRenderer(component);
		// Only PriceTextRenderer results have their tick dot cancelled; other renderers are
		// returned unchanged.
		if (rs instanceof PriceTextRenderer) {
			((PriceTextRenderer) rs).cancelTickDot();
		}
		return rs;
	}


	@Override public boolean acceptsTick(Tick2 tick) {
		// Both values must be present; a tick with a bid size but no bid price is rejected.
		return hasValue(tick.getBidPrice(), tick.getBidPriceState()) && hasValue(tick.getBidSize(), tick.getBidSizeState());
	}
}
