/*
 * Bid price column for the tape. It caches one tick-dot post renderer, hides the tick dot whenever
 * its text is muted, and blanks the unknown label. It accepts only ticks whose bid price has a
 * value.
 */
package feature.tape.columns;

import com.ib.chart.timesales.Tick2;
import com.ib.chart.timesales.columns.BidPriceColumn;

import java.awt.Component;

import javax.swing.JLabel;

import jcolumn.PriceTextRenderer;

import jtable.basic.PostRenderer;

/** Bid price column of the tape. */
class TapeBidPriceColumn extends BidPriceColumn {

	@Override 
	public PostRenderer getTickDotComponent() { 
		// Created on the first call and reused afterwards; the tick-dot location is read only at
		// that point.
		if (m_postRenderer == null) { 
			m_postRenderer = new TickDotPostRenderer(getTickDotLocation()); 
		}

		return m_postRenderer; 
	}


	@Override
	public void setMutedForeground(Component component) {
		super.setMutedForeground(component);
		// The tick dot is hidden only when the muted component is a PriceTextRenderer.
		if (component instanceof PriceTextRenderer) {
			((PriceTextRenderer) component).setTickDotHidden();
		}
	}

	@Override
	public void showUnknownLabel(JLabel unknownLabel) {
		unknownLabel.setText(null);
	}

	@Override 
	protected boolean isExtraShown() { 
		return true; 
	}

	@Override
	public boolean acceptsTick(Tick2 tick) {
		return hasValue(tick.getBidPrice(), tick.getBidPriceState());
	}

	private PostRenderer m_postRenderer;
}
