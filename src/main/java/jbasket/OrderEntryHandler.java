package jbasket;

import java.awt.Component;

import jclient.ClientApplication;

import pelbetec.selection.OrderWizardEntry;

import trader.order.OrderManager;
import trader.tab.TabbedPanel;

/**
 * Opens, updates and closes the order wizard for the entries a page hands on.
 */
public class OrderEntryHandler {

	private final ClientApplication application;

	public OrderEntryHandler(ClientApplication application, OrderManager orderManager, TabbedPanel tabbedPanel) {
		this.application = application;
	}

	public void showOrderWizard(OrderWizardEntry[] entries, Component component) {
		application.getOrderWizard().open(entries, component);
	}

	public void updateOrderWizard(OrderWizardEntry[] entries, Component component) {
		application.getOrderWizard().open(entries, component);
	}

	public void onCloseOrderWizard(Component component) {
	}
}
