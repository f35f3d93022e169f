/*
 * Post renderer for the combined NBBO cell. It uses identity checks to tell whether the component
 * is the bid or the ask renderer of the holder, then runs that side's own post renderer against
 * the matching side column. Afterwards it adjusts the foreground: it restores the original color
 * when no tick dot is drawn, or mutes it when that side has a price, sizes are not shown and the
 * extra display is on. It also hides the tick dot when the renderer's color tag is NO_CHANGE. Any
 * other component is left untouched.
 */
package feature.tape.columns;

import com.ib.chart.timesales.Tick2;
import com.ib.chart.timesales.columns.ColoredColumn;
import com.ib.chart.timesales.columns.ColoredColumn$ColorTag;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;

import jtable.basic.IColumn;
import jtable.basic.PostRenderer;
import jtable.basic.TableCellModel;

import qmor.tickdot.TickDotLocation;

/** Post-renders the bid and ask parts of a shared NBBO cell. */
class TapeCellStyler implements PostRenderer {
	final ColumnRenderers columnHolder;
	
	TapeCellStyler(ColumnRenderers columnHolder) {
		this.columnHolder = columnHolder;
	}
	
	@Override 
	public void render(TableCellModel component, Object tickEvent, Component in, IColumn column) {
		// Captured before the side post renderer runs, because that call may change the
		// foreground; it is put back when no tick dot is drawn.
		Color foreground = in.getForeground();
		Tick2 tick = (Tick2) tickEvent;
		if (in == ColumnRenderers.bidRendererOf(columnHolder)) {
			ColumnRenderers.bidPostRendererOf(columnHolder).render(component, tickEvent, ColumnRenderers.bidRendererOf(columnHolder), ColumnRenderers.columnOf(columnHolder).getBidColumn());			
			// No tick dot on this side means the pre-render color is restored.
			if (ColumnRenderers.bidRendererOf(columnHolder).tickDotState() == TickDotLocation.NONE) {
				in.setForeground(foreground);
			} else if (ColumnRenderers.columnOf(columnHolder).getBidColumn().hasValue(tick.getBidPrice(), tick.getBidPriceState()) && !ColumnRenderers.columnOf(columnHolder).isShowingSize()) {
				if (ColumnRenderers.columnOf(columnHolder).isExtraShown()) {
					ColumnRenderers.columnOf(columnHolder).setMutedForeground(in);
				}
			} 

			// A no-change color tag also hides the bid tick dot, whichever foreground branch ran
			// above.
			if (ColoredColumn.getColorTag(ColumnRenderers.bidRendererOf(columnHolder)) == ColoredColumn$ColorTag.NO_CHANGE) {
				ColumnRenderers.bidRendererOf(columnHolder).setTickDotHidden();
			}
		} else if (in == ColumnRenderers.askRendererOf(columnHolder)) {
			ColumnRenderers.askPostRendererOf(columnHolder).render(component, tickEvent, ColumnRenderers.askRendererOf(columnHolder), ColumnRenderers.columnOf(columnHolder).getAskColumn());			
			if (ColumnRenderers.askRendererOf(columnHolder).tickDotState() == TickDotLocation.NONE) {
				in.setForeground(foreground);
			} else if (ColumnRenderers.columnOf(columnHolder).getAskColumn().hasValue(tick.getAskPrice(), tick.getAskPriceState()) && !ColumnRenderers.columnOf(columnHolder).isShowingSize()) {
				if (ColumnRenderers.columnOf(columnHolder).isExtraShown()) {
					ColumnRenderers.columnOf(columnHolder).setMutedForeground(in);
				}
			} 

			if (ColoredColumn.getColorTag(ColumnRenderers.askRendererOf(columnHolder)) == ColoredColumn$ColorTag.NO_CHANGE) {
				ColumnRenderers.askRendererOf(columnHolder).setTickDotHidden();
			}
		} 
	}

	@Override 
	public  String getToolTip(TableCellModel component, Object tickEvent, MouseEvent me, IColumn iColumn) {		
		// The bid side's post renderer supplies the tooltip for the whole cell, whichever half is
		// under the mouse.
		return ColumnRenderers.bidPostRendererOf(columnHolder).getToolTip(component, tickEvent, me, iColumn);
	}
}
