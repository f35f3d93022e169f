package trader.permticket;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Order;

import trader.common.document.DocumentField;
import trader.common.document.NumberDocument;
import trader.permticket.embed.PermTicketController;
import trader.permticket.embed.PermTicketPanel;

/**
 * A permanent order ticket of one contract: the quantity and limit price of its order (no price
 * for a market order), the buy and sell toggles with Transmit, and the Buy and Sell buttons that
 * transmit at once.
 */
public class PermTicketFrame extends JFrame {

	private final PermTicketController controller;
	private final PermTicketPanel panel;
	private final DocumentField quantityField = new DocumentField(new NumberDocument(9, false, false, false));
	private final DocumentField priceField = new DocumentField(new NumberDocument(12, true, false, false));

	public PermTicketFrame(ErrorCodes contract, Order order) {
		super("Order Ticket - " + contract.getSymbol());
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		controller = new PermTicketController(this, contract, order);
		controller.setOrderManager(getOrderManager());
		panel = new PermTicketPanel(controller);
		quantityField.setColumns(7);
		priceField.setColumns(8);
		showValues();
		DocumentListener edits = new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				takeValues();
			}

			public void removeUpdate(DocumentEvent e) {
				takeValues();
			}

			public void changedUpdate(DocumentEvent e) {
				takeValues();
			}
		};
		quantityField.getDocument().addDocumentListener(edits);
		priceField.getDocument().addDocumentListener(edits);

		JPanel values = new JPanel(new FlowLayout(FlowLayout.LEFT));
		values.add(new JLabel(contract.getSymbol()));
		values.add(new JLabel("Quantity"));
		values.add(quantityField);
		values.add(new JLabel("Lmt Price"));
		values.add(priceField);
		JPanel toggles = new JPanel(new FlowLayout(FlowLayout.LEFT));
		toggles.add(panel.getBuyButton());
		toggles.add(panel.getSellButton());
		toggles.add(panel.getActionButton());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttons.add(panel.getButtonPanel());
		buttons.add(panel.getPanel());
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(values, BorderLayout.NORTH);
		getContentPane().add(toggles, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				panel.destroy();
			}
		});
		pack();
	}

	public PermTicketController getController() {
		return controller;
	}

	public PermTicketPanel getPanel() {
		return panel;
	}

	public DocumentField getQuantityField() {
		return quantityField;
	}

	public DocumentField getPriceField() {
		return priceField;
	}

	public trader.order.OrderManager getOrderManager() {
		return ClientApplication.getInstance().getOrderManager();
	}

	/** Shows the quantity and price of the ticket's order. */
	public void showValues() {
		Order order = controller.getOrder();
		quantityField.setText(String.valueOf((long) order.getQuantity()));
		double price = order.getPrimaryPrice();
		priceField.setText(price > 0 && price != Double.MAX_VALUE ? String.valueOf(price) : "");
	}

	private void takeValues() {
		double quantity;
		double price;
		try {
			quantity = quantityField.getText().trim().length() == 0 ? 0 : Double.parseDouble(quantityField.getText().trim());
			price = priceField.getText().trim().length() == 0 ? Double.MAX_VALUE : Double.parseDouble(priceField.getText().trim());
		} catch (NumberFormatException e) {
			return;
		}
		controller.setValues(quantity, price);
	}
}
