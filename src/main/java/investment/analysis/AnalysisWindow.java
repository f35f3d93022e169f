package investment.analysis;

import java.awt.BorderLayout;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;

/**
 * The risk analysis of a portfolio: its contracts by type, and per position the risk values the
 * feed computed (size, mark, market value, delta, delta dollars, gamma, vega, theta, P&L), with
 * the portfolio's totals below. Closing it ends the analysis.
 */
class AnalysisWindow extends JFrame implements ChangeListener {

	static final String[] COLUMNS = { "Symbol", "Position", "Mark", "Market Value", "Delta", "Delta Dollars", "Gamma", "Vega", "Theta", "P&L", "Avg Cost", "Status" };
	private static final DecimalFormat FMT = new DecimalFormat( "#,##0.00" );

	private final PortfolioAnalysis analysis;
	private final List<Map> rows = new ArrayList<Map>();
	private final JLabel totals = new JLabel( " " );
	private final AbstractTableModel model = new AbstractTableModel() {
		public int getRowCount() {
			return rows.size();
		}

		public int getColumnCount() {
			return COLUMNS.length;
		}

		public String getColumnName( int c ) {
			return COLUMNS[ c ];
		}

		public Object getValueAt( int r, int c ) {
			return format( rows.get( r ).get( COLUMNS[ c ] ) );
		}
	};

	AnalysisWindow( PortfolioAnalysis analysis ) {
		super( "Risk Analysis: " + analysis.getPortfolioData().getName() );
		this.analysis = analysis;
		JTable table = new JTable( model );
		table.setName( "riskTable" );
		JSplitPane split = new JSplitPane( JSplitPane.HORIZONTAL_SPLIT, new JScrollPane( new JTree( analysis.getTreeNodes() ) ), new JScrollPane( table ) );
		split.setDividerLocation( 160 );
		getContentPane().add( split, BorderLayout.CENTER );
		getContentPane().add( totals, BorderLayout.SOUTH );
		setSize( 900, 300 );
		setDefaultCloseOperation( DISPOSE_ON_CLOSE );
		RiskFeedHub.getInstance().getUpdateHub().addChangeListener( this );
		refresh();
	}

	PortfolioAnalysis getAnalysis() {
		return analysis;
	}

	public void dispose() {
		RiskFeedHub.getInstance().getUpdateHub().removeChangeListener( this );
		AnalysisFactory.closed( this );
		analysis.shutdown();
		super.dispose();
	}

	public void stateChanged( ChangeEvent e ) {
		if ( e.getSource() instanceof RiskUpdate
				&& analysis.getPortfolioData().getName().equals( ( (RiskUpdate) e.getSource() ).getPortfolio() ) ) {
			SwingUtilities.invokeLater( this::refresh );
		}
	}

	/** The rows of the portfolio's positions and the totals of their market value and delta dollars. */
	void refresh() {
		Map byConid = RiskFeedHub.getInstance().getUpdateHub().getPortfolioValues( analysis.getPortfolioData().getName() );
		rows.clear();
		double value = 0, deltaDollars = 0;
		for ( Iterator it = byConid.values().iterator(); it.hasNext(); ) {
			Map v = (Map) it.next();
			rows.add( v );
			value += finite( v.get( "Market Value" ) );
			deltaDollars += finite( v.get( "Delta Dollars" ) );
		}
		model.fireTableDataChanged();
		totals.setText( rows.size() + " position(s)   Market Value " + FMT.format( value ) + "   Delta Dollars " + FMT.format( deltaDollars ) );
	}

	String getTotalsText() {
		return totals.getText();
	}

	private static double finite( Object o ) {
		double d = o instanceof Number ? ( (Number) o ).doubleValue() : Double.NaN;
		return Double.isNaN( d ) || Double.isInfinite( d ) ? 0 : d;
	}

	private static Object format( Object o ) {
		if ( o instanceof Double ) {
			double d = ( (Double) o ).doubleValue();
			return Double.isNaN( d ) ? "" : FMT.format( d );
		}
		return o == null ? "" : o;
	}
}
