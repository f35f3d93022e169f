/*
 * Models a combo order as a list of front-end legs plus a ComboDataCenter that holds the backend
 * leg bag, security definitions and leg filter. createComboData picks the exchange and symbol and,
 * for non-SMART combos, loads combo info. It then matches each leg's conid against the loaded
 * definitions to fill the leg bag, scaling ratios when the underlying has a fractional ratio.
 * validateLegs checks leg prices, ids, ratios and short-sale fields against an order.
 * verifyOrderLegs and verifyOrder then copy open/close codes, short-sale slots and leg prices onto
 * the order. Most contract accessors return null until comboData has been set.
 */
package ixnorel;

import norrivio.attribs.Clearing;

import java.util.Iterator;
import java.util.Vector;

import jclient.ClientApplication;
import jclient.ComboRequest;
import jclient.ErrorCodes;
import jclient.OrderCreator;
import jclient.ShortSaleSlot;

import jalrorio.ComboDataCenter;
import jalrorio.ComboKey;
import jalrorio.ContractRecord;
import jalrorio.LegBag;
import jalrorio.LegComparator;
import jalrorio.LegFilter;
import jalrorio.OpenCloseNames;
import jalrorio.proxy.ComboProxy;

import jfix.AccountEntry;
import jfix.Exchanges;
import jfix.SecurityType;
import jfix.Sides;

import jibtypes.OrderState;

import jsecdef.Contract2;
import jsecdef.SecDefResponse;
import jsecdef.SecurityDefinition;

import belvalio.DNUnderlyingInfo;

import jutils.Logger;

import trader.common.tag.DateTimeTags;

public class ExtendedCombo implements Combo, ComboContract {
	/**
	 * Default contract factor, and the base that leg ratios and the underlying ratio are
	 * multiplied by before their gcd is taken.
	 */
	static private final int BASE_RATIO = 100;

	private ComboDataCenter comboData;
	private ComboLegList legs = new ComboLegList();
	private String symbol;
	private String exchange;

	private DNUnderlyingInfo underlyingInfo;
	/**
	 * Integer.MAX_VALUE means the ratio scale has not been computed: getRatioScale then reads it
	 * as 1, and setRatioScale fills it once.
	 */
	private int multiplier = Integer.MAX_VALUE;
	/**
	 * When true, createComboData logs an error and returns null instead of building a data center.
	 */
	private boolean ready;

	public ExtendedCombo() {
	}

	public DNUnderlyingInfo getUnderlyingInfo() {
		return this.underlyingInfo;
	}

	public ComboDataCenter getComboData() {
		return comboData;
	}

	public ComboLegList getLegs() {
		return legs;
	}

	public String getSymbol() {
		return symbol;
	}

	public String getExchange() {
		return exchange;
	}

	public boolean isReady() {
		return ready;
	}

	public void setUnderlyingInfo(DNUnderlyingInfo aInfo) {
		underlyingInfo = aInfo;
	}

	public void setReady(boolean newReady) {
		ready = newReady;
	}

	/**
	 * Null until comboData is set.
	 */
	public SecurityDefinition getPrimaryContract() {
		ComboDataCenter ld = comboData;
		return (ld == null) ? null : ld.getContract();
	}

	/**
	 * Reads the same getContract() as getPrimaryContract, so the two always agree.
	 */
	public SecurityDefinition getSecondaryContract() {
		ComboDataCenter ld = comboData;
		return (ld == null) ? null : ld.getContract();
	}

	public Contract2 getSecDefs() {
		ComboDataCenter ld = comboData;
		return (ld == null) ? null : ld.getSecDefs();
	}

	public LegBag getComboLegs() {
		ComboDataCenter ld = comboData;
		return (ld == null) ? null : ld.getLegBag();
	}

	public LegFilter getComboInfo() {
		ComboDataCenter ld = comboData;
		return (ld == null) ? null : ld.getLegFilter();
	}

	public void addLeg(ComboLeg aLeg) {
		legs.add(aLeg);
	}

	/**
	 * Linear scan that returns the first leg with this conid, so a later leg with a duplicate
	 * conid is never returned; null if none matches.
	 */
	public ComboLeg findLeg(int conID) {
		ComboLeg leg = null;
		for (int i = 0; i < legs.size(); i++) {
			leg = (ComboLeg) legs.get(i);
			if (conID == leg.getConId()) {
				return leg;
			}
		}
		return null;
	}

	public boolean isSmart() {
		// Without underlying info this is false even when the exchange is SMART.
		return (getUnderlyingInfo() == null) ? false : Exchanges.isSmart(getExchange());
	}

	/**
	 * Validate the fields of an ExtendedCombo.
	 */
	public void validate() throws ComboValidationException {
		// With a null order, any leg price throws, and open/close and short-sale checks are
		// skipped; only the conid/ratio/side and coprime-ratio checks can pass or fail.
		validateLegs((OrderCreator)null);
	}

	/**
	 * Validate the fields of an ExtendedCombo.
	 */
	public void validateLegs(OrderCreator order) throws ComboValidationException {
		boolean legPriced = false;
		// True only when the order is in LEG_PRICED or LEG_PRICED_DIRECTED state; otherwise any
		// leg price is rejected.
		boolean clearRqd = ((order != null) && ((order.getOrderState() == OrderState.LEG_PRICED)
				|| (order.getOrderState() == OrderState.LEG_PRICED_DIRECTED))) ? true
				: false;
		ComboLeg leg;
		String s;
		int i;
		// Collects absolute leg ratios for the final gcd check: ratios 2 and 4 give gcd 2 and
		// fail, while 1 and 2 pass.
		int[] ratios = new int[legs.size()];
		for (i = 0; i < legs.size(); i++) {
			leg = (ComboLeg) legs.get(i);
			s = DateTimeTags.LEG_NUMBER.format(new String[]{String.valueOf(i)}) + " - ";
			// Double.MAX_VALUE marks an unpriced leg. Only the first leg can set legPriced, so an
			// unpriced first leg lets later legs be priced or not.
			if (leg.getPrice() != Double.MAX_VALUE) {
				if (!clearRqd) {
					throw new ComboValidationException(s + ComboMessages.LEG_PRICE_NOT_ALLOWED);
				}
				// a price on the first leg requires prices on all legs
				if (i == 0) {
					legPriced = true;
				}
			} else if (legPriced) {
				throw new ComboValidationException(s + ComboMessages.LEG_PRICE_MISSING);
			}
			ratios[i] = Math.abs(leg.getRatio());
			if ((leg.getConId() <= 0) || (leg.getRatio() <= 0) || (leg.getSide() == '0')) {
				throw new ComboValidationException(s + " conid, ratio, side: " + leg.getConId() + ", "
						+ leg.getRatio() + ", " + leg.getSide());
			}
			// Open/close must be a known name only when clearing is required for the order.
			if (isClearingRequired(order)
					&& OpenCloseNames.getName(leg.getOpenClose()).equals("UNKNOWN")) {
				throw new ComboValidationException(s + "Open/Close: " + leg.getOpenClose());
			}
			if (order != null) {
				boolean clrRqd = isClearingRequired(order);
				// Without clearing, a short-sale type or a nonzero slot is rejected; continue
				// skips every remaining per-leg check.
				if (clrRqd == false) {
					if (Sides.isShortSale(leg.getShortSaleType()) || (leg.getShortSaleSlot() != 0)) {
						throw new ComboValidationException(s + ComboMessages.SHORT_SALE_REQUIRES_CLEARING);
					}
					continue;
				}
				// A short-sale leg must oppose the order: order side '1' needs leg side '2', and
				// any other order side needs leg side '1'. An order '1' with a short leg '1'
				// throws, with the exempt message when the type is '6'.
				if (Sides.isShortSale(leg.getShortSaleType())) {
					boolean opposing;
					if (order.getSide() == '1') {
						opposing = (leg.getSide() == '2');
					} else {
						opposing = (leg.getSide() == '1');
					}
					if (!opposing) {
						throw new ComboValidationException(
								s
										+ ((leg.getShortSaleType() == '6') ? ComboMessages.SHORT_SALE_EXEMPT_INVALID
												: ComboMessages.SHORT_SALE_INVALID));
					}
				}
				if ((leg.getShortSaleSlot() != 0) && !Sides.isShortSale(leg.getShortSaleType())) {
					throw new ComboValidationException(
							s
									+ (leg.getExemption().reasonNeeded() ? ComboMessages.SHORT_SALE_EXEMPT_INVALID
											: ComboMessages.SHORT_SALE_INVALID));
				}
				// The slot must be 0, 1 or 2, and a short-sale leg must use 1 or 2; slot 1 forbids
				// a designated location and slot 2 requires one.
				boolean slotSet = (leg.getShortSaleSlot() == 1) || (leg.getShortSaleSlot() == 2);
				if (!slotSet && (leg.getShortSaleSlot() != 0)) {
					throw new ComboValidationException(s + ComboMessages.SHORT_SALE_SLOT_INVALID);
				}
				if (Sides.isShortSale(leg.getShortSaleType()) && !slotSet) {
					throw new ComboValidationException(s + ComboMessages.SHORT_SALE_SLOT_INVALID);
				}
				if (leg.getShortSaleSlot() == 1) {
					if (Logger.isEmpty(leg.getDesignatedLocation()) == false) {
						throw new ComboValidationException(s + ComboMessages.DESIGNATED_LOCATION_NOT_ALLOWED);
					}
				}
				if (leg.getShortSaleSlot() == 2) {
					if (Logger.isEmpty(leg.getDesignatedLocation())) {
						throw new ComboValidationException(s + ComboMessages.DESIGNATED_LOCATION_REQUIRED);
					}
				}
				if (leg.getSide() == '6') {
					if (!leg.getExemption().isAllowedForOrder(order)) {
						throw new ComboValidationException(s + ComboMessages.SHORT_SALE_NOT_ALLOWED);
					}
				}
			}
		}
		// legPriced implies clearRqd, which needs a non-null order, so order is set here; the
		// combo price must be left unset when legs carry prices.
		if (legPriced) {
			double comboPrice = order.getPrice();
			if (comboPrice != Double.MAX_VALUE) {
				throw new ComboValidationException(ComboMessages.COMBO_PRICE_WITH_LEG_PRICES);
			}
		}
		if (Logger.gcd(ratios) != 1) {
			throw new ComboValidationException(ComboMessages.RATIOS_NOT_COPRIME);
		}
	}

	/**
	 * @return the leg record for the given conid in the leg bag.
	 */
	public ContractRecord getComboLeg(int conID) {
		// The leg bag is keyed by the conid as a decimal string.
		LegBag lb = getComboLegs();
		if (lb == null) {
			return null;
		} else {
			return lb.find(Integer.toString(conID));
		}
	}

	/**
	 * Create the intermediary and backend structures.
	 * @param isMktAbdnt when set, a SMART combo with an underlying is routed to ISE.
	 */
	public ComboDataCenter createComboData(ComboRequest h,
			boolean isMktAbdnt) {
		if (isReady()) {
			Logger.error("Creation of combo data center is not supported, in case of ICS combos.");
			return null;
		}
		LegFilter info = null;

		// The request's exchange is copied before any override, so exchange always mirrors the
		// request.
		exchange = h.getExchange();

		if (getUnderlyingInfo() != null) {
			// With underlying info, a SMART request is rewritten to ISE, so the SMART branch below
			// is skipped and combo info is loaded for ISE.
			if ("SMART".equals(exchange) && isMktAbdnt) {
				h.setExchange("ISE");
				exchange = h.getExchange();
			}
		}
		// For SMART an empty symbol is filled from the underlying symbol and info stays null, so
		// the data center built below is the invalid placeholder.
		if (exchange.equals("SMART")) {
			if (Logger.isEmpty(h.getSymbol())) {
				h.setSymbol(h.getUnderlyingSymbol());
			}
			// no combo info is loaded for SMART combos
			symbol = h.getSymbol();
		} else {
			symbol = h.getSymbol();
			info = ClientApplication.getInstance().getComboInfoLoader().load(
					symbol, exchange, h.getUnderlyingSymbol());
		}
		// Missing info, header or definitions yields a placeholder center marked invalid, and no
		// legs are matched.
		if ((info == null) || (info.getHeader() == null) || (info.getDefinitions() == null)) {
			comboData = new ComboDataCenter(ComboProxy.DEFAULT);
			comboData.setValid(false);
		} else {
			comboData = new ComboDataCenter(info,
					ComboProxy.DEFAULT);
			ComboLeg leg;
			SecurityDefinition contract = null;
			boolean conMatchedUi = false;
			LegBag lb = getComboLegs();
			Contract2 contractList = getSecDefs();

			if (contractList == null) {
				return null;    /* bail out without making any changes */
			}
			// Each front leg is tried against every definition. A conid match adds a record with
			// its ratio times the current scale. When the underlying contract is among the
			// definitions it goes through addContractLeg, whose bag check adds it only once even
			// though this runs per leg.
			for (int i = 0, n = legs.size(); i < n; i++) {
				leg = (ComboLeg) legs.get(i);
				for (int kk2 = 0; kk2 < contractList.size(); kk2++) {
					conMatchedUi = false;
					contract = (SecurityDefinition) contractList.get(kk2);
					if (leg.getConId() == contract.getConId()) {
						lb.add(
								new ContractRecord(
										leg.getRatio() * getRatioScale(), leg.getSide(), contract));
						conMatchedUi = true;
					}
					if ((this.getUnderlyingInfo() != null)
							&& (this.getUnderlyingInfo().getConId() == contract.getConId())) {
						conMatchedUi = addContractLeg(contract, lb);
					}
					// conMatchedUi is reset for each definition, so only a definition matched in
					// this pass is marked smart routed.
					if (conMatchedUi && "SMART".equals(comboData.getExchange())) {
						contract.setSmartRouted(true);
					}
				}
			}
			// Sorting happens once, after every record, including the underlying, is in the bag.
			lb.sort(lb.getSortOrder());

			if (this.underlyingInfo != null) {
				lb.setUnderlyingInfo(this.underlyingInfo);
			}
			comboData.setValid(true);
		}
		return comboData;
	}

	/**
	 * Returns false when the contract's conid is already in the bag. Otherwise it adds the
	 * underlying as a record and rescales every existing record by the ratio scale.
	 */
	private boolean addContractLeg(SecurityDefinition contract,
			LegBag lb) {
		int quantity;
		ContractRecord leg;
		int factor = BASE_RATIO;
		boolean found = false;

		for (int j = 0; j < lb.size(); j++) {
			leg = lb.get(j);
			if (leg.getConId() == contract.getConId()) {
				found = true;
				break;
			}
		}
		if (!found) {
			// An empty multiplier text falls back to 100; a zero underlying ratio is treated as 1.
			if (Logger.isEmpty(contract.getMultiplierText())) {
				factor = BASE_RATIO;
			} else {
				factor = contract.getMultiplier();
			}
			double ratio = this.underlyingInfo.getRatio();
			if (ratio == 0.0) {
				ratio = 1.0;
			}

			if ((contract.getSecType() == SecurityType.FUTURE)
					|| (contract.getSecType() == SecurityType.FUTURE_OPTION)) {
				// Futures and future options skip the scale: factor 50 and ratio 2 give quantity
				// 100, truncated toward zero.
				quantity = (int) (factor * ratio);
			} else {
				// Other types fix the scale first: ratio 2.5 with scale 2 rounds to quantity 5.
				setRatioScale(contract);
				quantity = (int) Math.round(ratio * getRatioScale());
			}
			// Existing records are multiplied by the scale so they stay proportional to the newly
			// added underlying quantity.
			for (int i = 0; i < lb.size(); i++) {
				leg = lb.get(i);
				leg.setRatio((double)(leg.getRatio() * getRatioScale()));
			}
			// The quantity is stored as its absolute value; side '2' for a positive ratio, '1'
			// otherwise.
			lb.add(
					new ContractRecord(
							Math.abs(quantity), (ratio > 0.0 ? '2' : '1'), contract));
			return true;
		}
		return false;
	}

	private int getRatioScale() {
		// Stays 1 without underlying info or before setRatioScale has run.
		return ((this.underlyingInfo == null)
				|| (multiplier == Integer.MAX_VALUE)) ? 1 : multiplier;
	}

	private boolean isSpreadType(SecurityDefinition contract) {
		if ((contract != null) && (contract.getSecType() == SecurityType.SPREAD)) {
			return true;
		} else {
			return false;
		}
	}

	private void setRatioScale(SecurityDefinition contract) {
		// The first computed value is kept, even when a later call passes a different contract.
		if (multiplier != Integer.MAX_VALUE) {
			return;
		}
		multiplier = computeRatio(contract);
	}

	protected int computeRatio(SecurityDefinition contract) {
		// Non-spread contracts and whole underlying ratios both give scale 1.
		if (!isSpreadType(contract)) {
			return 1;
		}
		int qty;
		int[] ratios;
		double dn_ivolo = underlyingInfo.getRatio();
		int conRatio;
		// Only a fractional underlying ratio needs scaling. With legs 1 and 2 and ratio 2.5 the
		// values are 100, 200 and 250, the gcd is 50, and the scale is 100/50 = 2, so the
		// underlying becomes 5 and the legs 2 and 4. The gcd is also taken with 100, so legs 3
		// and ratio 1.5 (gcd 150) give the scale 2 as well.
		if ((int) dn_ivolo != dn_ivolo) {
			int n = legs.size();
			ratios = new int[n + 1];
			for (int i = 0; i < n; i++) {
				qty = ((ComboLeg) legs.get(i)).getRatio();
				ratios[i] = BASE_RATIO * Math.abs(qty);
			}
			// Only two decimals of the underlying ratio count: its absolute value times 100 is
			// rounded to an int.
			ratios[n] = (int) Math.round(Math.abs(dn_ivolo * 100.0));
			conRatio = Logger.gcd(ratios);
			return BASE_RATIO / Logger.gcd(new int[] { BASE_RATIO, conRatio });
		} else {
			return 1;
		}
	}

	/**
	 * Resolves the backend legs for the order and applies them to it.
	 */
	public boolean checkLegs(OrderCreator order) {
		// Uses comboData's bag, so comboData must already be set.
		return verifyOrderLegs(order, comboData.getLegBag());
	}

	/**
	 * Set components of the OrderCreator (combo prices, etc.)
	 */
	public boolean verifyOrder(OrderCreator order,
			ErrorCodes errorCodes) {
		boolean cmboDataOkay = true;
		LegBag backLegs;
		ComboLeg frontLeg;
		ContractRecord backLeg;
		backLegs = errorCodes.getLegBag();

		// Arrays are indexed by each backend leg's sorted position j, not by loop order.
		if (isClearingRequired(order)) {
			int[] tmpShortAccts = new int[backLegs.size()];
			ShortSaleSlot[] tmpShortSlots = new ShortSaleSlot[backLegs.size()];

			for (int i = 0; i < backLegs.size(); i++) {
				backLeg = backLegs.getSorted(i);
				// An early return here leaves the order untouched.
				if (backLeg == null) {
					cmboDataOkay = false;
					Logger.warn("Cannot find sorted leg index: " + i);
					return cmboDataOkay;
				}
				int j = backLegs.sortedIndexOf(backLeg.getConId());
				frontLeg = findLeg(backLeg.getConId());

				if (frontLeg == null) {
					cmboDataOkay = false;
					Logger.warn("Cannot find matching combo leg for conid:"
							+ backLeg.getConId());
					return cmboDataOkay;
				} else if (backLeg.isShortSale()) {
					// Short-sale backend legs get code 1 for type '5', 4 for '6', else 0; other
					// legs carry the front leg's open/close value.
					tmpShortAccts[j] = (frontLeg.getShortSaleType() == '5') ? 1 : ((frontLeg
							.getShortSaleType() == '6') ? 4 : 0);
					if (Sides.isShortSale(frontLeg
							.getShortSaleType())) {
						ShortSaleSlot slot = 
								new ShortSaleSlot(backLeg
								.getLegKey(), order.getAccount().getId(),
								frontLeg.getShortSaleType() == 54);
						slot.setSlot(frontLeg.getShortSaleSlot());
						slot.setDesignatedLocation(frontLeg.getDesignatedLocation());
						slot.setExemption(frontLeg.getExemption());
						// Every slot quantity is leg ratio times order quantity: ratio 2 and
						// quantity 10 give 20.
						slot.setTotalQuantity(frontLeg.getRatio() * order.getQuantity());
						slot.setOpenQuantity(frontLeg.getRatio() * order.getQuantity());
						slot.setRemainingQuantity(frontLeg.getRatio() * order.getQuantity());
						slot.setDisplayQuantity(frontLeg.getRatio() * order.getQuantity());
						tmpShortSlots[j] = slot;
					}
				} else {
					tmpShortAccts[j] = frontLeg.getOpenClose();
				}
			}
			order.setLegOpenClose(tmpShortAccts);
			order.setShortSaleSlots(tmpShortSlots);
		}
		// Runs only when every leg is priced; prices are placed in the bag's unsorted order.
		if (hasLegPrices()) {
			double[] tmpLegPrices = new double[backLegs.size()];

			for (int i = 0; i < backLegs.size(); i++) {
				frontLeg = findLeg(backLegs.get(i).getConId());
				// Returning false here still leaves any open/close and slot arrays set above on
				// the order.
				if (frontLeg == null) {
					cmboDataOkay = false;
					Logger.warn("Cannot find matching combo leg for conid:"
							+ backLegs.get(i).getConId());
					return cmboDataOkay;
				}
				tmpLegPrices[i] = frontLeg.getPrice();
				Logger.debug("ec leg conid "
						+ errorCodes.getLegBag().getSorted(i).getConId() + " prc " + tmpLegPrices[i]);
			}
			order.setLegPrices(tmpLegPrices);
		}
		return cmboDataOkay;
	}

	public boolean verifyOrderLegs(OrderCreator order,
			LegBag errCodesAnt) {
		// A null order returns false without resolving anything.
		if (order != null) {
			ErrorCodes errCodes = 
					ClientApplication.getInstance().getOrderResolver()
					.resolve(
							comboData.getContract(), errCodesAnt);
			return verifyOrder(order, errCodes);
		} else {
			return false;
		}
	}

	/**
	 * True only when there is at least one leg and every leg has a price; an empty list gives
	 * false.
	 */
	public boolean hasLegPrices() {
		Iterator iterator = legs.iterator();
		while (iterator.hasNext()) {
			ComboLeg leg = (ComboLeg) iterator.next();
			if (leg.getPrice() == Double.MAX_VALUE) {
				return false;
			}
		}
		return (legs.size() > 0);
	}

	public boolean isClearingRequired(OrderCreator order) {
		if (order != null) {
			// The application-wide forced flag wins over the account; a null order or null
			// clearing gives false.
			if (ClientApplication.getInstance().isClearingForced()) {
				return true;
			}
			Clearing clearing = order.getAccountInfo().getClearing();
			if (clearing == null) {
				return false;
			}
			if (clearing.isRequired()) {
				return true;
			}
		}
		return false;
	}

	public boolean attachSecDef(SecDefResponse sce) {
		Contract2 defs = sce.getSecDefs();

		// Needs a data center and exactly one definition in the reply.
		if (comboData == null || defs.size() != 1) {
			return false;
		}
		LegFilter f;
		SecurityDefinition def = (SecurityDefinition) defs.get(0);
		AccountEntry etc =
				ClientApplication.getInstance().getAccountRegistry().lookup(def.getFrontAccount());
		// The leg filter is built from the account registered for the definition's front account.
		f = new LegFilter(etc, def);
		comboData.setLegFilter(f);
		setLegAccounts(def.getFrontAccount(), def.getBackAccount());
		return true;
	}

	public boolean appendLeg(ComboLeg aLeg, SecurityDefinition def,
			SecDefResponse sce) {
		// The record uses the leg's raw ratio, with no scaling; returns false when there is no bag
		// or filter yet.
		LegBag lb = getComboLegs();
		LegFilter ec = getComboInfo();

		if ((lb == null) || (ec == null)) {
			return false;
		}
		lb.add(new ContractRecord(aLeg.getRatio(), aLeg.getSide(), def));
		ec.addSecDef(sce, def.getSecType(), false);
		return true;
	}

	public boolean updateLegs(SecurityDefinition contract,
			SecDefResponse sce) {
		LegComparator cmp;
		LegBag lb = getComboLegs();

		// The bag's underlying info and comparator are set before the filter check, so they change
		// even when this returns false.
		lb.setUnderlyingInfo(this.underlyingInfo);
		if (Exchanges.isSmart(this.getExchange())) {
			cmp = LegComparator.SMART;
			lb.setComparator(cmp);
		} else {
			cmp = LegComparator.DIRECTED;
			lb.setComparator(cmp);
		}
		LegFilter ec = getComboInfo();
		if (ec == null) {
			return false;
		}
		// Returns true even when the contract was already present and nothing was added.
		boolean added = addContractLeg(contract, lb);
		if (added) {
			ec.addSecDef(sce, contract.getSecType(), false);
		}
		return true;
	}

	public final boolean reorderLegs(ComboKey comboKey) {
		if (comboKey == null) {
			return false;
		}

		LegBag lb = getComboLegs();
		if (lb == null || comboKey.getLegIds() == null) {
			return false;
		}

		// With underlying info the index is cleared; otherwise it is built in the combo key's
		// order.
		if (this.getUnderlyingInfo() != null) {
			lb.clearIndex();
		} else {
			lb.index(comboKey, LegBag.KEY_ORDER);
		}
		try {
			Vector validIds = lb.getIndex().getIds();
			Vector validContractRecords = new Vector();
			ComboLegList validComboLegs = new ComboLegList();

			// For each indexed id, both the front leg and its bag record are kept in index order;
			// ids with no matching front leg are dropped.
			for (int i = 0; i < validIds.size(); i++) {
				String id = (String) validIds.get(i);
				int index = legs.indexOfId(Integer
						.parseInt(id));
				boolean found = (index != -1);
				if (!found) {
					continue;
				}
				ComboLeg cl = (ComboLeg) legs.get(index);
				ContractRecord cd = lb.find(id);
				validComboLegs.add(cl);
				validContractRecords.add(cd);
			}
			legs = validComboLegs;
			lb.clear();
			lb.addAll(validContractRecords);
		} catch (Exception e) {
			Logger.error(
					"Unable to reorder the combo legs as per combokey - " + e);
			return false;
		}
		comboData.setValid(true);
		return true;
	}

	public boolean isValid() {
		// Missing structures count as valid; false only when a front leg's conid has no record in
		// the bag.
		if ((comboData == null) || (getComboInfo() == null)
				|| (getSecDefs() == null) || (getComboLegs() == null)) {
			return true;
		}
		if (((getPrimaryContract() == null) || (getSecondaryContract() == null)) == false) {
			for (int i = 0; i < legs.size(); i++) {
				ComboLeg leg = (ComboLeg) legs.get(i);
				if (getComboLeg(leg.getConId()) == null) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public String toString() {
		StringBuffer text = new StringBuffer();
		ComboLeg leg;

		text.append(" ECombo::[");
		text.append(" m_symbol=").append(symbol);
		text.append(" m_exchange=").append(exchange);
		text.append(" m_numLegs=").append(legs.size());
		for (int i = 0; i < legs.size(); i++) {
			leg = (ComboLeg) legs.get(i);
			text.append(leg.toString());
		}
		text.append("]");
		return text.toString();
	}

	private void setLegAccounts(String frontAcount, String backAccount) {
		ComboLeg leg;

		for (int i = 0; i < legs.size(); i++) {
			leg = (ComboLeg) legs.get(i);
			// A front account already set is kept, while the back account is always overwritten.
			if (leg.getFrontAccount() == null) {
				leg.setFrontAccount(frontAcount);
			}
			leg.setBackAccount(backAccount);
		}
	}

	public boolean hasShortSale() {
		ComboLeg leg;
		for (int i = 0; i < legs.size(); i++) {
			leg = (ComboLeg) legs.get(i);
			// Tests the leg side for '6', not the short-sale type.
			if (leg.getSide() == '6') {
				return true;
			}
		}
		return false;
	}

	public boolean attachSecDef(jsecdef.SecDefReply reply) {
		// Wraps the reply's contracts in a SecDefResponse and delegates.
		return attachSecDef(new SecDefResponse(reply.getContracts()));
	}

	public boolean appendLeg(ComboLeg aLeg, SecurityDefinition def, jsecdef.SecDefReply reply) {
		return appendLeg(aLeg, def, new SecDefResponse(reply.getContracts()));
	}

	public boolean updateLegs(SecurityDefinition contract, jsecdef.SecDefReply reply) {
		return updateLegs(contract, new SecDefResponse(reply.getContracts()));
	}

	/** The combo's data center: its resolved legs and request ids. */
	public ComboDataCenter getDetails() {
		return comboData;
	}

	/** Every leg has its definition in the combo's bag. */
	public boolean hasValidLegs() {
		// No legs or no bag gives false.
		if (legs.size() == 0 || getComboLegs() == null) {
			return false;
		}
		for (int i = 0; i < legs.size(); i++) {
			if (getComboLeg(((ComboLeg) legs.get(i)).getConid()) == null) {
				return false;
			}
		}
		return true;
	}

	/** A leg whose contract streams no market data yet needs its own request. */
	public boolean needsLegRequests() {
		LegBag lb = getComboLegs();
		if (lb == null) {
			return false;
		}
		for (int i = 0; i < lb.size(); i++) {
			// A record with no contract or an unsubscribed one needs a request; no bag gives
			// false.
			ErrorCodes c = lb.get(i).getContract();
			if (c == null || !c.isSubscribed()) {
				return true;
			}
		}
		return false;
	}

	/** A combo whose legs are of more than one underlying symbol (an inter-commodity combo). */
	public boolean isRestricted() {
		LegBag lb = getComboLegs();
		String first = null;
		for (int i = 0; lb != null && i < lb.size(); i++) {
			SecurityDefinition def = lb.get(i).getDefinition();
			// an option leg's symbol names the option: its underlying is what counts
			String s = def == null ? lb.get(i).getSymbol() : def.getUnderlying() != null && def.getUnderlying().length() > 0 ? def.getUnderlying() : def.getSymbol();
			if (first == null) {
				first = s;
			} else if (s != null && !s.equals(first)) {
				return true;
			}
		}
		return false;
	}

	/** A combo of a single leg. */
	public boolean isComboLeg() {
		return legs.size() == 1;
	}

	public SecurityType getSecType() {
		// Always COMBO, whatever the legs are.
		return SecurityType.COMBO;
	}
}
