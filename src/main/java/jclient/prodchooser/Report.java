package jclient.prodchooser;

import jsecdef.SecurityDefinition;

/**
 * One product of the chooser tree: its contract, the category and sub-category it is filed under,
 * and whether it is selected.
 */
public class Report {
	private final SecurityDefinition contract;
	private boolean selected;

	public Report() {
		this(null);
	}

	public Report(SecurityDefinition contract) {
		this.contract = contract;
	}

	public SecurityDefinition getContract() {
		return contract;
	}

	public String getCategory() {
		return contract == null ? null : contract.getCategory();
	}

	public String getSubCategory() {
		return contract == null ? null : contract.getSubCategory();
	}

	public String getName() {
		return contract == null ? null : contract.getSymbol();
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String toString() {
		return getName();
	}
}
