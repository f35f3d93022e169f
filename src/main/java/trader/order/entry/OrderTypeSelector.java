package trader.order.entry;

import javax.swing.JComboBox;

import jfix.SecurityType;

/**
 * Chooser of the security type of a contract.
 */
public class OrderTypeSelector extends JComboBox<SecurityType> {
	public OrderTypeSelector() {
		super(new SecurityType[] { SecurityType.STOCK, SecurityType.OPTION, SecurityType.FUTURE, SecurityType.FUTURE_OPTION,
				SecurityType.CASH, SecurityType.INDEX, SecurityType.WARRANT, SecurityType.BOND });
	}

	public void setDefaultType(SecurityType secType) {
		setSelectedItem(secType);
	}

	public SecurityType getSelectedType() {
		return (SecurityType) getSelectedItem();
	}
}
