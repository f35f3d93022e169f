package jclient;

/**
 * The short sale slot of one combo leg of an order: where the shares are borrowed, and the
 * quantities it covers.
 */
public class ShortSaleSlot {
	private final String legKey;
	private final String account;
	private final boolean exempt;
	private int slot;
	private String designatedLocation;
	private Exemption exemption;
	private int totalQuantity;
	private int openQuantity;
	private int remainingQuantity;
	private int displayQuantity;

	public ShortSaleSlot(String legKey, String account, boolean exempt) {
		this.legKey = legKey;
		this.account = account;
		this.exempt = exempt;
	}

	public String getLegKey() {
		return legKey;
	}

	public String getAccount() {
		return account;
	}

	public boolean isExempt() {
		return exempt;
	}

	public int getSlot() {
		return slot;
	}

	public void setSlot(int slot) {
		this.slot = slot;
	}

	public String getDesignatedLocation() {
		return designatedLocation;
	}

	public void setDesignatedLocation(String designatedLocation) {
		this.designatedLocation = designatedLocation;
	}

	public Exemption getExemption() {
		return exemption;
	}

	public void setExemption(Exemption exemption) {
		this.exemption = exemption;
	}

	public int getTotalQuantity() {
		return totalQuantity;
	}

	public void setTotalQuantity(int q) {
		totalQuantity = q;
	}

	public int getOpenQuantity() {
		return openQuantity;
	}

	public void setOpenQuantity(int q) {
		openQuantity = q;
	}

	public int getRemainingQuantity() {
		return remainingQuantity;
	}

	public void setRemainingQuantity(int q) {
		remainingQuantity = q;
	}

	public int getDisplayQuantity() {
		return displayQuantity;
	}

	public void setDisplayQuantity(int q) {
		displayQuantity = q;
	}

	/**
	 * The exemption code of a short sale exempt leg (0 for none).
	 */
	public static class Exemption {
		public static final Exemption NONE = new Exemption(0);

		private final int code;

		public Exemption(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}

		/** An exempt sale needs an exemption code. */
		public boolean reasonNeeded() {
			return code == 0;
		}

		/** The exemption holds for a sell order with an exemption code. */
		public boolean isAllowedForOrder(OrderCreator order) {
			return code != 0 && order != null && order.getSide() != '1';
		}
	}
}
