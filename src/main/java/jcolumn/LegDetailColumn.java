/*
 * Column for trading-hours data whose cell text is always empty. A row shows it only when the row
 * isn't hidden and either the instrument or one of its included, unexpired legs has a bounded,
 * active time window. The rendered value becomes blank when the instrument's hours are closed. The
 * tooltip gives the hours range of a single instrument, or lists the range of each active leg for
 * a group.
 */
package jcolumn;

import jclient.ErrorCodes;
import jclient.TimeWindow;
import jclient.TradingHours;
import jalrorio.ContractRecord;
import trader.common.tag.ActionRole;

final class LegDetailColumn extends BaseColumn {
	
	private LegDetailColumn() {
		super(null);
	}

	/**
	 * The tag is ignored; this constructor only lets package code reach the private one, which
	 * passes null to BaseColumn.
	 */
	LegDetailColumn(CtorTag tag) {
		this();
	}

	@Override
	protected trader.common.ActionContext getDisplayType() {
		return trader.common.ActionContexts.TRADING_HOURS;
	}

	@Override
	protected boolean isTableVisible() {
		return true;
	}
	
	@Override
	protected String getCellText(String renderedValue, Layout displaySpecs,
			ColumnContext context, RenderContext renderContext) {
		return "";
	}
	
	/**
	 * Looks up hours using the key TickerColumn derives from the context; the visibility and
	 * tooltip code pass a null context here.
	 */
	private TradingHours findQuote(ErrorCodes ec, ColumnContext context) {
		return ec.getHours().hoursFor(TickerColumn.getHoursKey(context));
	}


	@Override
	protected boolean isVisibleFor(ColumnContext context, RenderContext renderContext) {
		return  !context.isHidden() && isVisible(context.getCodes());
	}
	
	/**
	 * Null codes give false. Legs are checked first, and the first included, unexpired leg with a
	 * bounded, active window makes the row visible. Otherwise the main instrument counts only if
	 * it is listed and its own window is bounded and active.
	 */
	private boolean isVisible(ErrorCodes ec) {
		if (ErrorCodes.isNull(ec)) {
			return false;
		}
		if ( ec.hasLegs() ) {
			for ( ContractRecord contractRecord : (Iterable<ContractRecord>) ec.getContracts() ) {
				if (contractRecord.isIncluded()
						&& !ErrorCodes.isExpired(contractRecord.getContract())) {
					TradingHours th = findQuote(contractRecord.getContract(),null);
					// UNBOUNDED is compared by identity, and isActive is asked only of other
					// windows.
					if (!(th.getWindow() == TimeWindow.UNBOUNDED) && th.getWindow().isActive() ) {
						return true; // found an active leg
					}
				}
			}
		}
		TradingHours th = findQuote(ec,null);
		return ec.isListed() && !(th.getWindow() == TimeWindow.UNBOUNDED) && th.getWindow().isActive(); // main instrument is active
	}
	
	@Override
	protected String getRenderedValue(Layout displaySpecs, ColumnContext context,
			RenderContext renderContext) {

		// Override this because we want a blank row in case of closed market

		ErrorCodes ec = context.getCodes();
		if (ErrorCodes.isNull(ec))
			return super.getRenderedValue(displaySpecs, context, renderContext);

		// Unlike the other callers, this one passes the real context. For codes whose hours are
		// closed, a single space is returned in place of the value.
		if (  findQuote(ec, context).isClosed() ) {
			return " ";
		}
		return super.getRenderedValue(displaySpecs, context, renderContext);
	}

	@Override
	protected String getHtmlTooltip(Layout displaySpecs, ColumnContext context) {
	    
		
		
		ErrorCodes ec = context.getCodes();
		if (ErrorCodes.isNull(ec))
			return null;
		
		// A non-group gets plain formatted text, not HTML, built from its own window's start and
		// end texts.
		if (!ec.isGroup()) {                                    
			 // if we are not group then
			TradingHours hr = findQuote(ec,null);
			String hrtStart = hr.getWindow().getStartText();
			String hrtEnd   = hr.getWindow().getEndText();
			return ActionRole.HOURS_RANGE.format( new String[] {hrtStart,hrtEnd} );
			
		} else {
			// For example, a group with three legs, one expired and one with an unbounded window,
			// yields the header plus one leg line. If no leg qualifies, only the header remains.
			StringBuilder result = new StringBuilder();
			result.append("<html>");
			result.append(ActionRole.HOURS_HEADER.text());
			result.append("<br>");
			for ( ContractRecord contractRecord  : (Iterable<ContractRecord>) ec.getContracts()) {
				if (contractRecord.isIncluded() && !ErrorCodes.isExpired(contractRecord.getContract())) {
					TradingHours th = findQuote(contractRecord.getContract(),null);
					if (!(th.getWindow() == TimeWindow.UNBOUNDED) && (th.getWindow().isActive()))
					{
						String line = ActionRole.LEG_HOURS_RANGE.format(
							new String[] { 
								contractRecord.getSymbol(),
								th.getWindow().getStartText(),
								th.getWindow().getEndText()
							}
						);
						result.append(line);
						result.append("<br>");
					}
				}
			}
			result.append("</html>");
			return result.toString();
		}
	}
}
