package jclient.prodchooser;

public class Report {
	public boolean isSelected() {
		return false;
	}

	public <R> R getCategory() {
		return null;
	}

	public <R> R getSubCategory() {
		return null;
	}

	public <R> R getName() {
		return null;
	}
}
