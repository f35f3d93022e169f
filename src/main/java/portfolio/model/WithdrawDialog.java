package portfolio.model;

import java.awt.FlowLayout;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import feature.wizard.WizardPage;

import ji18n.Language;

import trader.common.PriceException;

/**
 * The amount to withdraw from a model, at most its limit (the model's value). The fraction of the
 * model that goes is the amount over the limit.
 */
class WithdrawDialog extends WizardPage {

	private final JTextField amountField = new JTextField(12);
	private final double limit;

	WithdrawDialog(String title, double amount, double limit) {
		super(title);
		this.limit = limit;
		amountField.setName("amount");
		amountField.setText(amount > 0 ? String.format(Locale.ROOT, "%.2f", amount) : "");
		getContentPanel().setLayout(new FlowLayout(FlowLayout.LEFT));
		getContentPanel().add(new JLabel(Language.get("Amount")));
		getContentPanel().add(amountField);
		getContentPanel().add(new JLabel(Language.get("Max") + " " + String.format("%,.2f", limit)));
		addAncestorListener(new AncestorListener() {
			public void ancestorAdded(AncestorEvent event) {
				SwingUtilities.invokeLater(new FocusSelectTask(WithdrawDialog.this));
			}

			public void ancestorRemoved(AncestorEvent event) {
			}

			public void ancestorMoved(AncestorEvent event) {
			}
		});
	}

	/** The amount typed; refused when it is no number, not above 0 or above the limit. */
	double getAmount() throws PriceException {
		double amount;
		try {
			amount = Double.parseDouble(amountField.getText().trim().replace(",", ""));
		} catch (NumberFormatException e) {
			throw PriceException.forField(Language.get("Invalid_amount"), amountField);
		}
		if (!(amount > 0) || amount > limit) {
			throw PriceException.forField(Language.get("Invalid_amount"), amountField);
		}
		return amount;
	}

	double getLimit() {
		return limit;
	}

	/** The share of the model withdrawn: 0 while the amount can't be used. */
	static double getFraction(WithdrawDialog dialog) {
		try {
			return dialog.limit > 0 ? dialog.getAmount() / dialog.limit : 0;
		} catch (PriceException e) {
			return 0;
		}
	}

	static JTextField getAmountField(WithdrawDialog dialog) {
		return dialog.amountField;
	}
}
