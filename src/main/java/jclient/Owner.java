package jclient;

/** The table a row belongs to. */
public class Owner {
	private final OwnerColumnModel columnModel;

	public Owner(OwnerColumnModel columnModel) {
		this.columnModel = columnModel;
	}

	public OwnerColumnModel getColumnModel() {
		return columnModel;
	}
}
