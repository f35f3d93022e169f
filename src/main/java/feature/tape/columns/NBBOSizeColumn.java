/*
 * Size variant of the combined NBBO column that shows bid and ask sizes separated by "x". Its
 * factory overrides replace the two halves with ask-size and bid-size columns; the parent's field
 * initializers call these during construction. It keeps its own static renderer set, apart from
 * the price column's, and getCellRenderer binds that set to the requesting column. It also draws
 * no tick dot and returns one static size renderer shared by every instance. Its color setters are
 * empty, so up, down and no-change colors are not forwarded to the size halves as they are in the
 * parent.
 */
package feature.tape.columns;

import com.ib.chart.timesales.columns.AskSizeColumn;
import com.ib.chart.timesales.columns.BidSizeColumn;
import com.ib.chart.timesales.columns.MarketTickColumn;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jhmds.settings.ColumnDescription;
import jhmds.settings.ColumnDescriptions;

import jtable.basic.PostRenderer;
import jtable.basic.TableCellModel;

import trader.common.tag.ColumnTag;
import trader.common.tag.DateTimeTags;

/** Size variant of {@link NBBOPriceColumn}: shows the bid and ask sizes in one cell. */
public class NBBOSizeColumn extends NBBOPriceColumn {
	@Override
	public ColumnDescription getColumnDescription() {
		return ColumnDescriptions.NBBO_SIZE;
	}
	
	private static final String SIZE_SEPARATOR = "x";
	

	@Override 
	public int getDefaultWidth() { 
		return 85; 
	}

	/**
	 * Static, so every NBBO size column returns the same renderer instance from getSizeRenderer.
	 */
	private static final TableCellRenderer sharedRenderer = new SharedSizeRenderer();


	@Override
	public TableCellRenderer getSizeRenderer() {
		return sharedRenderer;
	}

	
	@Override 
	public PostRenderer getTickDotComponent() { 
		// Replaces the parent's shared post renderer, so size cells get no tick-dot
		// post-rendering.
		return PostRenderer.NONE; 
	}


	/**
	 * Kept separate from the parent's static "/" renderer set, so price and size columns do not
	 * share renderers or the column bound to them.
	 */
	private static final ColumnRenderers bsre = new ColumnRenderers(SIZE_SEPARATOR);

	@Override protected ColumnRenderers getRenderers() { 
		return bsre; 
	}

	
	/**
	 * Called from the parent's field initializer. Unlike the price variant it does not override
	 * showsMidpoint; size and extra flags still come from this outer column.
	 */
	@Override
	public MarketTickColumn createAskColumn() {
		return new AskSizeColumn() { 

			@Override
			public boolean isShowingSize() { 
				return NBBOSizeColumn.this.isShowingSize(); 
			}

			@Override 
			protected  boolean isExtraShown() { 
				return NBBOSizeColumn.this.isExtraShown(); 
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
	

	@Override
	public MarketTickColumn createBidColumn() {
		return new BidSizeColumn() {

			@Override
			public boolean isShowingSize() { 
				return NBBOSizeColumn.this.isShowingSize(); 
			}


			@Override 
			protected boolean isExtraShown() { 
				return NBBOSizeColumn.this.isExtraShown(); 
			}

			@Override 
			protected ColumnTag getTag() { 
				return DateTimeTags.BID; 
			}

			@Override 
			public void showUnknownLabel(JLabel unknownLabel) {
				unknownLabel.setText(null);
			}

		};
	}
	
	/**
	 * Same as the parent's getCellRenderer but binds and returns this class's renderer set; the
	 * parent's version would hand out the "/" set.
	 */
	@Override
	public TableCellRenderer getCellRenderer(TableCellModel component) {
		getAskColumn().setAlignment(SwingConstants.LEFT);
		bsre.setColumn(this);
		return bsre; 
	}


	/**
	 * Empty overrides, so the parent's forwarding of colors to both halves does not happen for
	 * size columns.
	 */
	@Override
	public void setUpColor(Color c) {
	}
	
	@Override
	public void setDownColor(Color c) {
	}
	
	@Override
	public void setNoChangeColor(Color c) {
	}
}
