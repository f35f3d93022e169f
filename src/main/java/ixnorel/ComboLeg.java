package ixnorel;

import jclient.ShortSaleSlot;

import jfix.LegAction;

/**
 * One leg of a combo an outside program asks for: contract id, ratio, action, exchange and
 * open/close, with the optional leg price and short sale fields.
 */
class ComboLeg {
	private int conid;
	private int ratio;
	private LegAction action;
	private String exchange;
	private int openClose;
	private double price = Double.MAX_VALUE;
	private char shortSaleType = '0';
	private int shortSaleSlot;
	private String designatedLocation;
	private ShortSaleSlot.Exemption exemption = ShortSaleSlot.Exemption.NONE;
	private String frontAccount;
	private String backAccount;

	public int getConid() {
		return conid;
	}

	public int getConId() {
		return conid;
	}

	public void setConid(int conid) {
		this.conid = conid;
	}

	public int getRatio() {
		return ratio;
	}

	public void setRatio(int ratio) {
		this.ratio = ratio;
	}

	public LegAction getAction() {
		return action;
	}

	public void setAction(LegAction action) {
		this.action = action;
		if (action == LegAction.SSHORT) {
			shortSaleType = '5';
		}
	}

	/** The FIX side of the leg's action, '0' while no action is set. */
	public char getSide() {
		return (action == null) ? '0' : action.getSide();
	}

	public String getExchange() {
		return exchange;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public int getOpenClose() {
		return openClose;
	}

	public void setOpenClose(int openClose) {
		this.openClose = openClose;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public char getShortSaleType() {
		return shortSaleType;
	}

	public void setShortSaleType(char shortSaleType) {
		this.shortSaleType = shortSaleType;
	}

	public int getShortSaleSlot() {
		return shortSaleSlot;
	}

	public void setShortSaleSlot(int shortSaleSlot) {
		this.shortSaleSlot = shortSaleSlot;
	}

	public String getDesignatedLocation() {
		return designatedLocation;
	}

	public void setDesignatedLocation(String designatedLocation) {
		this.designatedLocation = designatedLocation;
	}

	public ShortSaleSlot.Exemption getExemption() {
		return exemption;
	}

	public void setExemption(ShortSaleSlot.Exemption exemption) {
		this.exemption = exemption;
	}

	public String getFrontAccount() {
		return frontAccount;
	}

	public void setFrontAccount(String frontAccount) {
		this.frontAccount = frontAccount;
	}

	public String getBackAccount() {
		return backAccount;
	}

	public void setBackAccount(String backAccount) {
		this.backAccount = backAccount;
	}

	@Override
	public String toString() {
		return " ComboLeg::[conid=" + conid + " ratio=" + ratio + " action=" + action + " exchange=" + exchange
				+ " openClose=" + openClose + "]";
	}
}
