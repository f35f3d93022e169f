package jclient.popup;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import investment.analysis.Portfolio;
import investment.analysis.PortfolioRegistry;
import investment.analysis.Position2;

import jalrotor.PortfolioType;

import jclient.ApplicationMode;
import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Report;

import jutils.Logger;

import pelbetec.ActionException;
import pelbetec.HotkeyAction;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionItem;
import pelbetec.selection.SelectionSource;

/**
 * The what-if entries of a table's context menu, for the contract of the row the menu was opened
 * on: a new what-if portfolio named after the time, and, once there is one, the last what-if
 * portfolio. The menu is the selection its actions look up.
 */
public class WhatIfMenu extends JMenu implements SelectionSource {

	/** The names of the what-if portfolios made, oldest first. */
	private static final List<String> names = new ArrayList<String>();

	private final ErrorCodes contract;

	public WhatIfMenu(ErrorCodes contract) {
		super("What-If");
		this.contract = contract;
		setEnabled(contract != null);
		add(item(new WhatIfMenu$1(this, "WhatIf.new", false, ApplicationMode.TRADING)));
		String last = lastName();
		if (last != null) {
			JMenuItem item = add(item(new WhatIfMenu$2("WhatIf.add", false, ApplicationMode.TRADING, last)));
			item.setToolTipText(last);
		}
	}

	private JMenuItem item(HotkeyAction action) {
		JMenuItem item = new JMenuItem(action.getMenuText());
		item.addActionListener(e -> {
			try {
				action.perform(ClientApplication.getInstance(), this);
			} catch (ActionException ex) {
				Logger.error("what-if " + action.getId() + " failed", ex);
			}
		});
		return item;
	}

	public Selection getSelection() {
		SelectionItem[] items = contract == null ? new SelectionItem[0] : new SelectionItem[] { new SelectionItem(contract, null, this) };
		return new Selection(this, items);
	}

	public Component getTarget() {
		return this;
	}

	/** True once a what-if portfolio was made. */
	public static synchronized boolean isWhatIfActive() {
		return !names.isEmpty();
	}

	public static synchronized String lastName() {
		return names.isEmpty() ? null : names.get(names.size() - 1);
	}

	/** The what-if portfolio of the name, made and registered when there is none yet. */
	public static synchronized Portfolio whatIf(String name) {
		PortfolioRegistry registry = PortfolioRegistry.getInstance();
		Portfolio portfolio = registry.find(name);
		if (portfolio == null) {
			portfolio = new Portfolio(name, PortfolioType.PENDING);
			registry.register(portfolio);
			names.add(name);
		}
		return portfolio;
	}

	/** Puts the contract into the what-if portfolio of the name, without a quantity yet. */
	public static void openForErrorCodes(String name, ErrorCodes contract, Object source) {
		Position2 position = new Position2(contract.getConid(), 0);
		position.setContract(contract);
		Portfolio portfolio = whatIf(name);
		portfolio.addPosition(position);
		Logger.info("What-if " + name + ": " + contract.getSymbol() + ", " + portfolio.getSize() + " position(s)");
		investment.analysis.AnalysisFactory.open(portfolio);
	}

	public static void openForReport(String name, Report report, Object source) {
		Portfolio portfolio = whatIf(name);
		Logger.info("What-if " + name + " for a report");
		investment.analysis.AnalysisFactory.open(portfolio);
	}
}
