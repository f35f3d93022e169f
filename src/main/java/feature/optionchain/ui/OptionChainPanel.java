package feature.optionchain.ui;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import ji18n.Language;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.SecDefCallback;
import jclient.SecDefHandler;

import jfix.ContractSpec;
import jfix.SecurityType;

import jsecdef.SecDefResponse;
import jsecdef.SecurityDefinition;

import jutils.Logger;

import trader.common.factory.ManagedWindow;

/**
 * The option chain window: the server's options of an underlying's symbol, one row each (expiry,
 * strike, call or put, description).
 */
public class OptionChainPanel implements ManagedWindow {
	static final String[] COLUMNS = { "Expiry", "Strike", "Right", "Description" };

	/** Opens the chain of the underlying, filled once the server's options arrive; without one it says to select a row. */
	public JFrame open(ClientApplication app, ErrorCodes underlying) {
		if (underlying == null) {
			Logger.showError(null, Language.get("Depth_Select_Row"));
			return null;
		}
		final DefaultTableModel rows = new DefaultTableModel(COLUMNS, 0);
		JTable table = new JTable(rows);
		table.setName("chain");
		JFrame frame = new JFrame("Option Chain - " + underlying.getSymbol());
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.getContentPane().add(new JScrollPane(table));
		frame.setSize(480, 400);
		frame.setLocationRelativeTo(ClientApplication.getMainFrame());
		frame.setVisible(true);
		ContractSpec spec = new ContractSpec();
		spec.setSymbol(underlying.getSymbol());
		spec.setSecType(SecurityType.OPTION);
		app.getSecDefRequester().request(spec, new SecDefHandler() {
			public void process(SecDefResponse response, ClientApplication clientApp, SecDefCallback callback) {
				for (final SecurityDefinition def : response.getSecDefs()) {
					if (def.getSecType() != null && def.getSecType().isOption()) {
						SwingUtilities.invokeLater(() -> rows.addRow(new Object[] { def.getExpiration(), Double.valueOf(def.getStrike()),
								def.getRight() == 'C' ? "Call" : "Put", def.getDescription() }));
					}
				}
			}
		});
		return frame;
	}
}
