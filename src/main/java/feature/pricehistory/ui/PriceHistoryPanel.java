/*
 * Builds the price-history view: a main table of history rows fed by a VolumeRowSource, a one-row
 * side table for today's row docked above or below it, navigation and jump buttons on the east,
 * and an optional detail panel at the bottom. The constructor wires these together and registers
 * listeners with the navigator, the wintab event source and the table's rowHeight property. Those
 * listeners call back into onNavigationEvent and onWintabEvent, which reload rows, rebind columns
 * or show and hide the detail panel. Row order follows the navigator's direction. destroy removes
 * the same listener instances the constructor added. Package-level static accessors expose private
 * state to helper classes that hold the panel.
 */
package feature.pricehistory.ui;

import feature.group.GroupWindow;
import feature.pricehistory.PriceHistory;
import feature.pricehistory.PriceHistoryEntry;
import feature.pricehistory.PriceHistorySource;
import feature.pricehistory.columns.AbstractPriceHistoryColumn;
import feature.pricehistory.columns.DateColumn;
import feature.pricehistory.columns.ColumnBinder;
import feature.pricehistory.columns.ColumnVisitor;
import feature.pricehistory.navigation.PriceHistoryNavigator;
import feature.tape.TapeDirection;
import feature.tape.TapeEventMessage;
import feature.tape.navigation.NavigationCallback;
import feature.tape.navigation.TapeNavigationEvent.EventType;
import feature.tape.search.TapeSearch;

import solleza.data.TapeFilterActionType;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ComponentListener;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import jclient.RowSource;
import jclient.ClientApplication;
import jclient.ErrorCodes;

import jhmds.settings.TimeSalesColors;
import jhmds.settings.TimeSalesConfig;
import jhmds.settings.ColumnDescriptions;

import ji18n.Language;

import belvalio.AbstractContent;

import jtable.basic.IColumn;
import jtable.basic.CorporateHotkeyEntry;
import jtable.basic.RowCollection;
import jtable.basic.UpdateColumnsTask;
import jtable.basic.RowList;

import veldaren.plaf.JtsLFTableHeaderUI;
import veldaren.wintab.WintabCapabilities;
import veldaren.wintab.WintabCapabilitiesListener;

import jutils.Logger;
import jutils.ColorUtils;

import trader.common.ui.TableDialogs;
import trader.rebalance.menu.QuoteMatrixConfig;

import obtator.trader.common.FocusAware;

public class PriceHistoryPanel extends JPanel implements FocusAware {
	
	/**
	 * Number of rows the preferred height of the table area is sized for in updatePreferredSize.
	 */
	private static final int			VISIBLE_ROWS			= 11;
	/**
	 * Floor for the visible row count sent to the navigator, so a very short table still asks for
	 * one row.
	 */
	private static final int			MIN_ROW_COUNT			= 1;
	private static final Border			LINE_BORDER				= BorderFactory.createLineBorder( ColorUtils.BORDER, 1);
	private static final String			ROW_HEIGHT_KEY			= "rowHeight";

	/**
	 * Volume threshold used by hasOddRowCount after scaling by the contract multiplier.
	 */
	public static final int				MILLION					= 1000000;


	private final PriceHistory			context;

	/**
	 * The listeners are kept in fields so destroy can remove the exact instances registered in the
	 * constructor.
	 */
	private final WintabCapabilitiesListener wintabListener		= new WinTabEventForwarder( this );

	private final NavigationCallback	navListener				= new NavigationListener( this );
	private final PropertyChangeListener rowHeightListener		= new PriceHistoryPropertyListener( this );
	private ComponentListener			resizeListener			= new ResizeAdapter( this );
	
	private NavigationButtonPanel		summaryPanel;
	private JumpButtonPanel				footerPanel;
	private ContractInfoPanel			rowSource;
	private PriceHistoryTable			table;
	private VolumeRowSource				model;

	private JPanel						tablePanel;

	private PriceHistoryTable			sideTable;
	private ScaledVolumeSource			sideModel;
	private JPanel						eastPanel;
	/**
	 * False until the first RENDERED_CONTRACT event, which uses it to pick the detail panel's
	 * animate flag and then sets it to true.
	 */
	private boolean						sortReversed;
	/**
	 * Null when no column header matches the localized date title.
	 */
	private TableColumn					labelColumn;

	private final Runnable				refreshTask		= new PriceHistoryRefreshTask( this );
	private boolean	ready;
	private boolean	disposed;

	/**
	 * Stacks components vertically; the detail wrapper is kept at index 0 when shown.
	 */
	private JPanel						southPanel			= new PreferredSizePanel( this );
	private PriceHistoryPanel2			detailPanel;
	private TapeSearch searchPanel;
	private JComponent					detailWrapper;
	private final JPanel				centerPanel		= new JPanel( new BorderLayout() );

	public PriceHistoryPanel( final PriceHistory priceHistory) {
		
		this.context = priceHistory;

		// Each DateColumn is set to the navigator's direction before the models and tables are
		// built from these columns.
		final CorporateHotkeyEntry server = priceHistory.getColumnManager().getColumns();
		for (IColumn x : server) {
			if ( x instanceof DateColumn ) {
				final DateColumn initialModel = (DateColumn) x;
				final boolean descending = getNavigation().getDirection() == TapeDirection.TOP_TO_BOTTOM;
				initialModel.setTopToBottom(descending);
			}
		}

		this.model = new VolumeRowSource( priceHistory.getNavigator(), server );
		this.table = new PriceHistoryTable( model, server.getColumnModel(), priceHistory.getTableOptions() );
		labelColumn = findDateColumn();

		sideModel = new ScaledVolumeSource( server, model );
		// The side table shares the main table's column model, so column order and widths stay the
		// same in both.
		sideTable = new PriceHistoryTable( sideModel, table.getColumnModel(), priceHistory.getTableOptions() );
		sideTable.getSelectionModel().addListSelectionListener( new SelectionClearListener(this) );

		tablePanel = new JPanel( new BorderLayout() );
		tablePanel.setOpaque( false );

		centerPanel.setOpaque( false );
		centerPanel.add( table, BorderLayout.CENTER );
		// Rows are loaded into the model and today's row placed before the panel is laid out.
		reloadRows();
		refreshSideTable();
		
		tablePanel.add( centerPanel, BorderLayout.CENTER );
		tablePanel.add( table.getTableHeader(), BorderLayout.NORTH );
		setOpaque( false );
		summaryPanel = new NavigationButtonPanel( priceHistory.getNavigator() );
		footerPanel = new JumpButtonPanel( priceHistory );
		setLayout( new BorderLayout() );
		add( tablePanel, BorderLayout.CENTER );
		eastPanel = new JPanel( new BorderLayout() );
		eastPanel.setOpaque( false );
		eastPanel.add( summaryPanel, BorderLayout.CENTER );
		footerPanel.setBorder( BorderFactory.createEmptyBorder( 3, 0, 1, 0 ) );
		eastPanel.add( footerPanel, BorderLayout.SOUTH );
		// The top inset equals the header's preferred height, so the east buttons start level with
		// the first table row.
		eastPanel.setBorder( BorderFactory.createEmptyBorder( table.getTableHeader().getPreferredSize().height, 5, 0, 0 ) );  
		add( eastPanel, BorderLayout.EAST );
		setBorder( BorderFactory.createEmptyBorder( 0, 0, 0, 2 ) );
		applyTheme();
		table.addComponentListener( resizeListener );

		addInstrumentColumn( priceHistory.getContractState().getContract(), priceHistory.getContractState().getMarketRule() );
		// Before the first layout the table has no height, so this returns without changing the
		// navigator's count.
		updateVisibleRows();

		priceHistory.getWintabEvents().addWintabListener( wintabListener );
		priceHistory.getNavigator().addListener( navListener );
		table.addPropertyChangeListener(ROW_HEIGHT_KEY,rowHeightListener);
		southPanel.setLayout( new BoxLayout( southPanel, BoxLayout.PAGE_AXIS ) );
		tablePanel. add( southPanel, BorderLayout.SOUTH );
		// Passing true means the detail panel is not refreshed when it is first shown here.
		updateDetailPanel( priceHistory.getNavigator(), true );

		scheduleRefresh();

	}

	/**
	 * Matches a column by comparing its header value with the localized date title, and returns
	 * the first match or null.
	 */
	private TableColumn findDateColumn() {
		final TableColumnModel cm = table.getColumnModel();
		for (int i = 0; i < cm.getColumnCount(); i++) {
			final TableColumn c = cm.getColumn( i );
			final String m = Language.getText( ColumnDescriptions.DATE.getKey() );
			if ( m.equals( c.getHeaderValue() )) {
				return c;
			}
		}
		
		return null;
	}

	public void scheduleRefresh() {
		// The toggle task is queued through Logger.runLater instead of being run here.
		Logger.runLater( new DateColumnToggleTask(this) );
	}

	private void applyTheme() {
		applyStyle( table );
		final Color x = TimeSalesConfig.getHeaderBackground();
		// Falls back to white when the configuration gives no header background.
		table.getTableHeader().setBackground( x == null ? Color.WHITE : x );
		TimeSalesConfig.configure( table );
		refreshColumns();
	}

	private void applyStyle(final JTable t) {
		final Font f = QuoteMatrixConfig.scaleFont( getAppSettings().getTableFont() );
		t.setFont( f );
		t.getTableHeader().setFont( f );
		t.getTableHeader().putClientProperty( JtsLFTableHeaderUI.FONT_KEY, f );
		TimeSalesColors colors = context.getSettings().getTimeSalesColors();
		t.setBackground( colors.getBackground() );
		t.setForeground( colors.getForeground() );
		// Selection colors are set to the normal colors, so a selected row looks like any other
		// row.
		t.setSelectionBackground( colors.getBackground() );
		t.setSelectionForeground( colors.getForeground() );
	}

	private void refreshColumns() {
		setColumnSet( new ColumnColorConfigurer(this) );
	}

	/**
	 * Applies the visitor to every column through the column manager, then updates the table's
	 * columns and fires a data change so all cells repaint with the new settings.
	 */
	private void setColumnSet(final ColumnVisitor formatter) {
		this.context.getColumnManager().visitColumns( formatter );
		UpdateColumnsTask.update( table, false );
		model.fireTableDataChanged();
	}

	private static ClientApplication getAppSettings() {
		return ClientApplication.getInstance();
	}

	private void addInstrumentColumn( final ErrorCodes contract, final jmarketrules.MarketRules rule ) {
		// With no contract there is nothing to bind, so columns keep their current setup.
		if ( ErrorCodes.isEmpty( contract ) ) {
			return;
		}
		final ColumnVisitor t = new ColumnBinder( contract, rule );
		setColumnSet( t );
	}
	
	private void onWintabEvent( final WintabCapabilities msg ) {
		// Only TapeEventMessage events are handled; any other message is ignored.
		if ( msg instanceof TapeEventMessage == false ) {
			return;
		}
		final TapeEventMessage t = (TapeEventMessage) msg;
		switch ( t.getType() ) {
			case RENDERED_CONTRACT:
				// Columns are reset before the new contract and market rule are bound, and the row
				// refresh is queued afterwards.
				refreshAllColumns();
				addInstrumentColumn( this.context.getContractState().getContract(), this.context.getContractState().getMarketRule() );
				Logger.runLater( refreshTask );
				final PriceHistoryNavigator navigation = this.context.getNavigator();
				// The first call passes true because sortReversed is still false, so the detail
				// panel skips its refresh; later calls pass false and refresh it.
				updateDetailPanel( navigation, !sortReversed );
				table.getTableHeader().repaint();
				this.sortReversed = true;
			break;
			case MARKET_DATA_PERMISSIONS:
				final ErrorCodes contract = this.context.getContractState().getContract();
				// Refreshes when the contract exists and its data permission is granted, or when
				// market data is reported available, even with no contract.
				if ( ( !ErrorCodes.isEmpty( contract ) && contract.getDataPermissions().isGranted() ) || this.context.getContractState().getMarketDataState().isAvailable() ) {
					Logger.runLater( refreshTask );
				}
			break;
			case WINDOW_CONTAINER:
				// The dialog's owner is the nearest GroupWindow ancestor of this panel.
				showDialog( context.getContent(), (GroupWindow) SwingUtilities.getAncestorOfClass( GroupWindow.class, this ) );
			break;
		}
	}

	public void onNavigationEvent(final EventType type) {
		PriceHistoryNavigator navigation;
		switch ( type ) {
			case DIRECTION:
				refreshDateColumn();
			break;
			case FILTER_STATE:
				navigation = this.context.getNavigator();
				// Filter changes that include SET_BLOCK_SIZE leave the detail panel as it is.
				if ( navigation.getFilterActions().contains( TapeFilterActionType.SET_BLOCK_SIZE ) == false ) {
					updateDetailPanel( navigation, false );
				}
			break;
			case TAPE_INTERVAL:
				// A new interval needs both the main rows and today's side row rebuilt.
				reloadRows();
				refreshSideTable();
			break;
			case TODAYS_ROW_UPDATED:
				refreshSideTable();
			break;
			case TICKER_MINTICK_RULE:
				// Here the market rule comes from the navigator's min-tick rule, not from the
				// contract state as elsewhere.
				addInstrumentColumn( context.getContractState().getContract(), context.getNavigator().getMinTickRule() );
		}
	}

	private void reloadRows() {
		final List rows;
		final ErrorCodes data = context.getContractState().getContract();
		// An empty contract yields null rows, which falls through to clearing the table.
		rows = ErrorCodes.isEmpty( data ) ? null : getNavigation().getRows( data );
		if ( rows != null && rows.size() > 0 ) {
			final RowCollection current = model.getRows();
			final TapeDirection direction = getNavigation().getDirection();
			// The model's collection must be a List to be replaced; otherwise a warning is logged
			// and the table is cleared.
			if ( current instanceof List ) {
				model.clearRows();
				final RowList mrows = new RowList( rows.size() );
				// TOP_TO_BOTTOM reverses the navigator's list, e.g. [a, b, c] becomes [c, b, a];
				// BOTTOM_TO_TOP keeps it as is.
				if ( direction == TapeDirection.TOP_TO_BOTTOM ) {
					for ( int i = rows.size() - 1; i >= 0; i-- ) {
						mrows.add( rows.get( i ) );
					}
				} else if ( direction == TapeDirection.BOTTOM_TO_TOP ) {
					mrows.addAll( rows );
				} else {
					// For any other direction mrows stays empty, so the model is still replaced,
					// with no rows.
					Logger.warning( "Unexpected direction:" + direction );
				}
				model.setRows( mrows );
				model.setOddRowCount( hasOddRowCount( mrows, data ) );
				model.fireTableDataChanged();
				return;
			}
			Logger.warning( "Unexpected rows collection:" + current );
		}
		// The row count is read before clearing so the deletion event covers the rows that were
		// shown.
		final int tail = model.getRowCount();
		model.clearRows();
		model.fireTableRowsDeleted( 0, tail );
	}

	private PriceHistoryNavigator getNavigation() {
		return context.getNavigator();
	}

	// entries without a value (Long.MAX_VALUE) or below MILLION once scaled by the contract multiplier count as small;
	// true when the other entries outnumber them
	private static final boolean hasOddRowCount(final RowList rows, final ErrorCodes data) {
		final int size = rows.size();
		int small = 0;
		for ( final Iterator iterator = rows.iterator(); iterator.hasNext(); ) {
			final PriceHistoryEntry p = (PriceHistoryEntry) iterator.next();
			// Example: a volume of 200000 with multiplier 10 gives 2000000, which is not small;
			// with 5 rows of which 2 are small, 3 > 2 gives true, while a 2-to-2 tie gives false.
			if ( p.getVolume() == Long.MAX_VALUE || p.getVolume() * data.getMultiplier() < MILLION ) {
				small++;
			}
		}
		return size - small > small;
	}

	private void refreshAllColumns() {
		// Every column must be an AbstractPriceHistoryColumn; any other type fails the cast.
		for (final IColumn c : this.context.getColumnManager().getColumns() ) {
			( (AbstractPriceHistoryColumn) c ).reset();
		}
	}

	public void applyFont(final Font f) {
		// The font is scaled the same way as in applyStyle, so the table and header match the
		// themed look.
		final Font f2 = QuoteMatrixConfig.scaleFont( f );
		table.setFont( f2 );
		table.getTableHeader().setFont( f2 );
		table.getTableHeader().putClientProperty( JtsLFTableHeaderUI.FONT_KEY, f2 );
		// The detail and search panels get the font only if they have been created.
		if ( detailPanel != null ) {
			detailPanel.setFont( f2 );
		}
		if ( searchPanel != null ) {
			searchPanel.setFont( f2 );
		}
		setFont( f2 );
		// A new font can change the header height, so the east inset is recomputed to stay level
		// with the first row.
		eastPanel.setBorder( BorderFactory.createEmptyBorder( table.getTableHeader().getPreferredSize().height, 5, 0, 0 ) );
	}

	private void refreshDateColumn() {
		final DateColumn m = model.getDateColumn();
		// Without a date column in the model there is nothing to flip.
		if ( m == null ) {
			return;
		}
		m.updateDirection();
		table.getTableHeader().repaint();
	}

	public void destroy() {
		// The flag is set before teardown and can be read by helpers through isDisposed.
		disposed = true;
		sideModel.destroy();
		if ( sideTable != null ) {
			sideTable.destroy();
		}
		this.refreshAllColumns();
		this.rowSource = null;
		// Listeners are removed from the table, navigator and wintab source before the table
		// itself is destroyed.
		this.summaryPanel.destroy();
		this.table.removeComponentListener( resizeListener );
		table.removePropertyChangeListener(ROW_HEIGHT_KEY, rowHeightListener);
		this.context.getNavigator().removeListener( this.navListener );
		this.context.getWintabEvents().removeWintabListener( wintabListener );
		this.table.destroy();
		if ( this.searchPanel != null ) {
			this.searchPanel.destroy();
		}
	}

	public void updatePreferredSize() {
			// Example: 20 px rows and 5 columns give 220 px of rows plus the header height, and a
			// width of 5 * 68 = 340 px.
			final int H = table.getRowHeight() * VISIBLE_ROWS;
			final int w = table.getColumnCount() * 68;
			tablePanel.setPreferredSize( new Dimension( w, H + table.getTableHeader().getPreferredSize().height ) );
	}

	public void onHidden() {
	}

	private void updateVisibleRows() {
		final Dimension dimension = table.getSize();
		final int height = dimension.height;
		final int rowHeight = table.getRowHeight();
		if ( height <= 0 ) {
			return;
		}
		// Integer division drops partial rows, e.g. 230 px at 20 px per row gives 11; a result of
		// 0 is raised to MIN_ROW_COUNT.
		final int rows = height / rowHeight;
		getNavigation().setVisibleRowCount( Math.max( Math.round( rows ), MIN_ROW_COUNT ) );
	}

	private ContractInfoPanel createRowSource(final RowSource d) {
		// The created panel is kept in rowSource, which getRowSource returns and destroy clears.
		this.rowSource = new ContractInfoPanel( this, d );
		return this.rowSource;
	}
	
	private void refreshSideTable() {
		
		if (sideTable == null ) {
			return;
		}
		// Today's row goes on the NORTH edge for top-to-bottom and on the SOUTH edge otherwise.
		final boolean fillFromTop = context.getNavigator().getDirection() == TapeDirection.TOP_TO_BOTTOM;
		sideTable.setBorder( LINE_BORDER );
		sideModel.clearRows();
		// The side table is always removed first and added back only when there is a current bar
		// and a contract, so it disappears when either is missing.
		centerPanel.remove( sideTable );
		final PriceHistorySource currentBar = context.getNavigator().getTodaysRow();

		if ( currentBar != null && !ErrorCodes.isEmpty( context.getContractState().getContract() ) ) {
			sideModel.getRows().addRow( currentBar );

			if ( fillFromTop ) {
				centerPanel.add( sideTable, BorderLayout.NORTH );
			} else {
				centerPanel.add( sideTable, BorderLayout.SOUTH );
			}

		}

		// The side table is disabled and restyled on every refresh, whether or not it was
		// re-added.
		sideTable.setEnabled( false );
		applyStyle( sideTable );
		TimeSalesConfig.configure( sideTable );
		if ( tablePanel == null ) {
			return;
		}
		tablePanel.revalidate();
	}

	private void showDialog( final AbstractContent parent, final GroupWindow owner ) {
		final PriceHistoryDataListener l = new PriceHistoryDataListener( this );
		TableDialogs.show( parent, table, owner, l, TableDialogs.DEFAULT_OPTIONS, true );
	}

	private void updateDetailPanel( final PriceHistoryNavigator navigation, final boolean animate ) {
		// The detail panel is shown only while the navigator's filter actions include
		// JUMP_TO_SPECIFIC_DATE_TIME.
		if ( navigation.getFilterActions().contains( TapeFilterActionType.JUMP_TO_SPECIFIC_DATE_TIME ) == false ) {
			hideDetailPanel();
			return;
		}
		showDetailPanel( animate );
	}

	private void hideDetailPanel() {
		// Before the first show there is nothing to remove; afterwards detailPanel is kept so a
		// later show reuses it.
		if ( detailPanel == null ) {
			return;
		}
		southPanel.remove( detailWrapper );
		validate();
	}

	private void showDetailPanel( final boolean byUser ) {
		// Built only once, with the panel's current font.
		if ( detailPanel == null ) {
			detailPanel = new PriceHistoryPanel2(context.getNavigator());
			detailPanel.setFont( getFont() );
			detailWrapper = new JPanel( new BorderLayout() );
			detailWrapper.setOpaque( false );
			detailWrapper.add( detailPanel, BorderLayout.EAST );
		}
		// The wrapper is inserted at index 0 unless it is already there, so repeated shows do not
		// re-add it.
		if ( southPanel.getComponentCount() == 0 ) {
			southPanel.add( detailWrapper, 0 );
			validate();
		} else {
			final Component d = southPanel.getComponent( 0 );
			if ( d != detailWrapper ) {
				southPanel.add( detailWrapper, 0 );
				validate();
			}
		}
		// A false flag, passed for filter changes and for RENDERED_CONTRACT events after the
		// first, refreshes the detail panel's content.
		if ( !byUser ) {
			detailPanel.refresh();
		}
	}

	/**
	 * These static helpers give package classes that hold the panel, such as its listeners and
	 * tasks, access to private state and methods.
	 */
	static void dispatchWintabEvent( final PriceHistoryPanel panel, final WintabCapabilities event ) {
		panel.onWintabEvent( event );
	}

	static void refreshVisibleRows( final PriceHistoryPanel panel ) {
		panel.updateVisibleRows();
	}

	static ContractInfoPanel getRowSource( final PriceHistoryPanel panel ) {
		return panel.rowSource;
	}

	static PriceHistoryTable getSideTable( final PriceHistoryPanel panel ) {
		return panel.sideTable;
	}

	static PriceHistoryTable getTable( final PriceHistoryPanel panel ) {
		return panel.table;
	}

	static TableColumn getLabelColumn( final PriceHistoryPanel panel ) {
		return panel.labelColumn;
	}

	static PriceHistory getContext( final PriceHistoryPanel panel ) {
		return panel.context;
	}

	static ContractInfoPanel newRowSource( final PriceHistoryPanel panel, final RowSource source ) {
		return panel.createRowSource( source );
	}

	static boolean isDisposed( final PriceHistoryPanel panel ) {
		return panel.disposed;
	}

	static boolean isReady( final PriceHistoryPanel panel ) {
		return panel.ready;
	}

	static ScaledVolumeSource getSideModel( final PriceHistoryPanel panel ) {
		return panel.sideModel;
	}

	static VolumeRowSource getModel( final PriceHistoryPanel panel ) {
		return panel.model;
	}
}
