/*
 * Shows a bid price and an ask price side by side in one table cell, using a renderer set
 * constructed with a "/" separator. Two inner side columns are built by overridable factory
 * methods during field initialization. Their size and extra flags are read back from this outer
 * column, so both halves follow the combined column's settings. Colors, time zone, context and
 * name matching are forwarded to both halves, and tooltips merge both halves' text. One static
 * renderer set serves every instance, so getCellRenderer rebinds it to the requesting column each
 * time. Running maxima record the widest bid and ask widths until reset zeroes them.
 */
package feature.tape.columns;

import com.ib.chart.timesales.Tick2;
import com.ib.chart.timesales.columns.AskPriceColumn;
import com.ib.chart.timesales.columns.BidPriceColumn;
import com.ib.chart.timesales.columns.MarketTickColumn;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.TimeZone;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jcolumn.MaxColumnWidthPriceTextRenderer;

import jhmds.settings.ColumnDescription;
import jhmds.settings.ColumnDescriptions;

import jtable.basic.PostRenderer;
import jtable.basic.TableCellModel;

import jutils.TextUtils;

import jclient.ErrorCodes;
import jmarketrules.MarketRules;
import veldaren.TimeSalesLabel;
import qmor.tickdot.TickDotData;
import trader.common.tag.ColumnTag;
import trader.common.tag.DateTimeTags;

/** Column that shows the bid and ask side of the NBBO together in one cell. */
public class NBBOPriceColumn extends MarketTickColumn  {
	/**
	 * Static, so one renderer set is shared by all NBBO price columns; getCellRenderer calls
	 * setColumn(this) before handing it out.
	 */
	private static final ColumnRenderers renderers = new ColumnRenderers("/");
	private static final String SEPARATOR = "/";

	/**
	 * Largest widths passed to updateMaxBid and updateMaxAsk so far; only reset lowers them back
	 * to 0.
	 */
	private transient int maxBidWidth = 0;
	private transient int maxAskWidth= 0;

	/**
	 * Built in field initializers during construction through the overridable factories, which
	 * lets NBBOSizeColumn put size columns here instead of price columns.
	 */
	private final transient MarketTickColumn askColumn = createAskColumn();
	private final transient MarketTickColumn bidColumn = createBidColumn();

	public MarketTickColumn getAskColumn() { 
		return askColumn; 
	}

	public MarketTickColumn getBidColumn() { 
		return bidColumn; 
	}

	@Override 
	protected boolean isExtraShown() { 
		return true; 
	}


	/**
	 * NBBOSizeColumn overrides this to use its own set; it also overrides getCellRenderer, because
	 * the version below reads the static field directly.
	 */
	protected ColumnRenderers getRenderers () { 
		return renderers; 
	}

	/**
	 * The first renderer of the set is the bid side and the second is the ask side; both helpers
	 * go through getRenderers so a subclass's set is used.
	 */
	private MaxColumnWidthPriceTextRenderer getBidWidthRenderer () {
		return getRenderers().getFirstRenderer(); 
	}

	private MaxColumnWidthPriceTextRenderer getAskWidthRenderer () {
		return getRenderers().getSecondRenderer(); 
	}


	/**
	 * The ask half's midpoint display follows isBlankWhenNoData, its size and extra flags come
	 * from the outer column, its tag marks it as ASK, and its unknown label is set to null text so
	 * no placeholder is shown.
	 */
	protected MarketTickColumn createAskColumn() {
		return new AskPriceColumn() {

			@Override
			protected boolean showsMidpoint() { 
				return isBlankWhenNoData(); 
			}

			@Override
			public boolean isShowingSize() { 
				return NBBOPriceColumn.this.isShowingSize(); 
			}


			@Override 
			protected  boolean isExtraShown() { 
				return NBBOPriceColumn.this.isExtraShown(); 
			}

			@Override 
			protected ColumnTag getTag() { 
				return DateTimeTags.ASK; 
			}

			@Override 
			public void showUnknownLabel(JLabel unknownLabel) {
				unknownLabel.setText(null);
			}

		};
	}
	
	/**
	 * Mirror of createAskColumn for the bid half, tagged BID.
	 */
	protected MarketTickColumn createBidColumn() {
		return new BidPriceColumn() {

			@Override
			protected boolean showsMidpoint() { 
				return isBlankWhenNoData();
			}

			@Override
			public boolean isShowingSize() { 
				return NBBOPriceColumn.this.isShowingSize(); 
			}


			@Override protected boolean isExtraShown() { 
				return NBBOPriceColumn.this.isExtraShown(); 
			}

			@Override 
			protected  ColumnTag getTag() { 
				return DateTimeTags.BID; 
			}

			@Override 
			public void showUnknownLabel(JLabel unknownLabel) {
				unknownLabel.setText(null);
			}
		};
	}


	/** Delegates painting to the side column whose renderer is being painted. */
	@Override
	public void paintBackground( TableCellModel cellModel, Tick2 tick, Component component, boolean isSelected, boolean isCurrentCell) {
		// Matches by identity against the shared renderers; a component that is neither renderer
		// paints no background here.
		if (getAskWidthRenderer() == component) {
			bidColumn.paintBackground(cellModel, tick, component, isSelected, isCurrentCell);
		} else if (getBidWidthRenderer() == component) {
			askColumn.paintBackground(cellModel, tick, component, isSelected, isCurrentCell);
		} 
	}

	/**
	 * Calls destroyColumn on both shared width renderers with the side columns and zeroes both
	 * maxima, so the widths build up again from the next updates.
	 */
	public void reset() {
		getAskWidthRenderer().destroyColumn(bidColumn);
		getBidWidthRenderer().destroyColumn(askColumn);
		maxBidWidth = 0;
		maxAskWidth = 0;
	}

	/**
	 * Keeps a running maximum and returns it after the update: with the maximum at 40, passing 35
	 * returns 40, and passing 52 stores and returns 52.
	 */
	public int updateMaxBid(int widthProvisional) {
		if (widthProvisional > maxBidWidth) {
			maxBidWidth = widthProvisional;
		}

		return maxBidWidth;
	}

	/**
	 * Same running maximum as updateMaxBid, kept separately for the ask side.
	 */
	public int updateMaxAsk(int widthProvisional) {
		if (widthProvisional > maxAskWidth) {
			maxAskWidth = widthProvisional;
		}

		return maxAskWidth;
	}


	public void onTickDotUpdate(TimeSalesLabel label, TickDotData data) {
	}

	public ColumnDescription getColumnDescription() {
		return ColumnDescriptions.NBBO_PRICE;
	}

	@Override 
	public int getDefaultWidth() { 
		return 102; 
	}


	/**
	 * Builds a tooltip from both halves' tooltips, with the bid text first.
	 */
	@Override 
	public String getTooltip(TableCellModel cellModel, Tick2 tick, MouseEvent e) {
		StringBuilder out = new StringBuilder();				

		String bidTickString = bidColumn.getTooltip(cellModel, tick, e);
		String askTickString = askColumn.getTooltip(cellModel, tick, e);

		// When both halves have text, they are joined as HTML with a paragraph break, for example
		// "<html>B<p>A</html>". When only one half has text, the else branch appends that text
		// alone.
		if (TextUtils.hasText(bidTickString) && TextUtils.hasText(askTickString)) {
			out.append("<html>");
			out.append(bidTickString);
			out.append("<p>");
			out.append(askTickString);
			out.append("</html>");
		} else {
			if (TextUtils.hasText(askTickString)) {
				out.append(askTickString);
			}
			if (TextUtils.hasText(bidTickString)) {
				out.append(bidTickString);
			}
		}

		String candidate = out.toString();
		// Returns null rather than an empty string when neither half produced text.
		return TextUtils.hasText(candidate) ? candidate : null;
	}

	@Override
	public TableCellRenderer getCellRenderer(TableCellModel component) {
		// Runs on every renderer request: it left-aligns the ask half and binds the shared
		// renderer set to this column before returning it.
		askColumn.setAlignment(SwingConstants.LEFT);    
		renderers.setColumn(this);
		return renderers;
	}

	@Override
	public PostRenderer getTickDotComponent() {
		return renderers.getPostRenderer();  
	}
	
	@Override
	public void setUpColor(Color c) {
		// Up, down and no-change colors are passed to both halves, which do the actual side
		// painting.
		askColumn.setUpColor(c);
		bidColumn.setUpColor(c);
	}
	
	@Override
	public void setDownColor(Color c) {
		askColumn.setDownColor(c);
		bidColumn.setDownColor(c);
	}
	
	@Override
	public void setNoChangeColor(Color c) {
		askColumn.setNoChangeColor(c);
		bidColumn.setNoChangeColor(c);
	}
	
	@Override
	public void resetRowColors(Color c) {
		askColumn.resetRowColors(c);
		bidColumn.resetRowColors(c);
	}
	
	@Override
	public void setTimeZone(TimeZone tz) {
		askColumn.setTimeZone(tz);
		bidColumn.setTimeZone(tz);
	}

	@Override
	public boolean matchesName(String tempName) {
		// Matches if either half matches; for example, a name that only the bid column accepts
		// still returns true.
		boolean matchesName = askColumn.matchesName(tempName);
		if (!matchesName) {
			matchesName = bidColumn.matchesName(tempName);
			if (!matchesName) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void setContext(ErrorCodes ec, MarketRules marketRules) {
		// Both halves get the same error codes and market rules.
		askColumn.setContext(ec, marketRules);
		bidColumn.setContext(ec, marketRules);
	}
}
