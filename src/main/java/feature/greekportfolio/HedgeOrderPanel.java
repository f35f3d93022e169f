package feature.greekportfolio;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ji18n.Language;

import jclient.ClientApplication;
import jclient.Order;

/**
 * The order that hedges the portfolio's delta with the underlying; Transmit places it.
 */
class HedgeOrderPanel extends JPanel
{
	private final JLabel label = new JLabel();
	private final JButton transmit = new JButton(Language.get("Transmit"));
	private Order order;
	private boolean updated;

	HedgeOrderPanel()
	{
		super(new FlowLayout(FlowLayout.LEFT));
		add(new JLabel(Language.get("Hedge") + ":"));
		add(label);
		add(transmit);
		transmit.addActionListener(new ActionListener()
		{
			public void actionPerformed(final ActionEvent e)
			{
				transmit();
			}
		});
		setOrder((Order) null);
	}

	Order getOrder()
	{
		return order;
	}

	void setOrder(final Order order)
	{
		this.order = order;
		label.setText(order == null ? "-" : describe(order));
		transmit.setEnabled(order != null);
	}

	/** An updated order is shown in bold until it is transmitted. */
	void setUpdated(final boolean updated)
	{
		this.updated = updated;
		label.setFont(label.getFont().deriveFont(updated ? Font.BOLD : Font.PLAIN));
	}

	boolean isUpdated()
	{
		return updated;
	}

	String getText()
	{
		return label.getText();
	}

	static String describe(final Order order)
	{
		return (order.getAction() == jibtypes.OrderAction.BUY ? "BUY " : "SELL ") + (long) order.getQuantity() + " " + order.getContract().getSymbol() + " MKT";
	}

	private void transmit()
	{
		Order placed = order;
		if (placed != null)
		{
			ClientApplication.getInstance().getOrderManager().placeOrder(placed, placed.getContract());
			setOrder((Order) null);
			setUpdated(false);
		}
	}
}
