package trader.order.confirm.muni;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.ClientApplication;
import jclient.ErrorCodes;

/**
 * The confirmation of a municipal bond: a window with the bond's symbol, description, exchange,
 * currency and contract id, closed with OK.
 */
public class MuniConfirmation extends JDialog {

	private MuniConfirmation(ErrorCodes contract) {
		super(ClientApplication.getMainFrame(), "Muni Confirmation");
		JPanel fields = new JPanel(new GridLayout(0, 2, 8, 4));
		fields.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		add(fields, "Symbol", contract.getSymbol());
		add(fields, "Description", contract.getDescription());
		add(fields, "Exchange", contract.getExchange());
		add(fields, "Currency", contract.getCurrency());
		add(fields, "Contract ID", String.valueOf(contract.getConid()));
		JButton ok = new JButton("OK");
		ok.addActionListener(e -> dispose());
		JPanel buttons = new JPanel();
		buttons.add(ok);
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(getOwner());
	}

	private static void add(JPanel panel, String name, String value) {
		panel.add(new JLabel(name));
		panel.add(new JLabel(value == null ? "" : value));
	}

	/** Opens the confirmation of the contract; answers the window. */
	public static MuniConfirmation open(ErrorCodes contract) {
		MuniConfirmation dialog = new MuniConfirmation(contract);
		dialog.setVisible(true);
		return dialog;
	}
}
