package investment.analysis;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

import jclient.ClientApplication;
import trader.common.factory.ManagedWindow;

/**
 * Opens the risk analysis window of a portfolio (one per portfolio) and closes them all when the
 * program ends.
 */
public class AnalysisFactory implements ManagedWindow {

	private static final Map<String, AnalysisWindow> windows = new LinkedHashMap<String, AnalysisWindow>();

	public AnalysisFactory() {
	}

	public AnalysisFactory(ClientApplication p0) {
	}

	/** Shows the portfolio's analysis window, made with a new analysis when it is not open. */
	public static void open( final Portfolio portfolio ) {
		SwingUtilities.invokeLater( () -> {
			AnalysisWindow w;
			synchronized ( windows ) {
				w = windows.get( portfolio.getName() );
				if ( w == null ) {
					w = new AnalysisWindow( new PortfolioAnalysis( portfolio ) );
					windows.put( portfolio.getName(), w );
				}
			}
			w.setVisible( true );
			w.toFront();
		} );
	}

	/** The open analysis of the portfolio, or null. */
	public static PortfolioAnalysis find( String name ) {
		synchronized ( windows ) {
			AnalysisWindow w = windows.get( name );
			return w == null ? null : w.getAnalysis();
		}
	}

	static void closed( AnalysisWindow w ) {
		synchronized ( windows ) {
			windows.values().remove( w );
		}
	}

	public void destroy( boolean exiting ) {
		AnalysisWindow[] open;
		synchronized ( windows ) {
			open = windows.values().toArray( new AnalysisWindow[ windows.size() ] );
		}
		for ( AnalysisWindow w : open ) {
			w.dispose();
		}
	}
}
