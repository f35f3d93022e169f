package jclient;

import java.util.Collections;

import javax.swing.JFrame;
import javax.swing.Timer;

import feature.company.fundamentals.ui.FundamentalsPanel;
import feature.company.ratios.CompanyRatios;

import jclient.record.KeepAlivePreference;

/**
 * The fundamentals window: the ratios of one contract (price to earnings, dividend yield...), as
 * its market data's fundamentals ticks bring them.
 */
public class Fundamentals {
	private static final int REFRESH_MILLIS = 1000;

	private JFrame window;
	private FundamentalsPanel panel;
	private Timer refresh;
	private ErrorCodes contract;
	private CompanyRatios shown;

	/** Shows the contract's fundamentals, asking its market data for them. */
	public void add(Object contract) {
		if (!(contract instanceof ErrorCodes) || ErrorCodes.isEmpty((ErrorCodes) contract))
			return;
		this.contract = (ErrorCodes) contract;
		this.shown = null;
		ClientApplication app = ClientApplication.getInstance();
		if (app != null) {
			if (!this.contract.isSubscribed())
				app.subscribe(new ErrorCodes[] { this.contract });
			app.subscribeTicks(this.contract, Collections.singletonList((torlerel.TorleRelTag) new torlerel.FundamentalsTick()));
		}
		open();
	}

	/** Opens the window (or brings it up), for the selected contract when none was added. */
	public void open() {
		if (contract == null) {
			ClientApplication app = ClientApplication.getInstance();
			if (app != null && app.getSelectedContract() != null) {
				add(app.getSelectedContract());
				return;
			}
		}
		if (window == null || !window.isDisplayable()) {
			panel = new FundamentalsPanel();
			window = new JFrame();
			window.getContentPane().add(panel);
			window.setSize(560, 420);
			window.setLocationRelativeTo(ClientApplication.getMainFrame());
			refresh = new Timer(REFRESH_MILLIS, e -> update());
			window.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosed(java.awt.event.WindowEvent e) {
					refresh.stop();
					panel.unbind();
				}
			});
			refresh.start();
		}
		window.setTitle("Fundamentals" + (contract == null ? "" : " - " + contract.getSymbol()));
		if (contract != null)
			panel.setSecurity(contract);
		update();
		window.setVisible(true);
		window.toFront();
	}

	public FundamentalsPanel getPanel() {
		return panel;
	}

	public JFrame getWindow() {
		return window;
	}

	/** Shows the contract's ratios once they changed. */
	void update() {
		if (contract == null || panel == null)
			return;
		CompanyRatios ratios = contract.records().get(KeepAlivePreference.AS_IS).getCompanyRatios();
		if (ratios == null || ratios == shown)
			return;
		shown = ratios;
		panel.setRatios(ratios);
	}
}
