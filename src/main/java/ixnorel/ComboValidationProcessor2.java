package ixnorel;

import jclient.ClientApplication;
import jclient.ContractDetailsListener;
import jclient.RequestContext;

import jalrorio.SmartLegRequester;

import jfix.SecurityType;

import jibtypes.ContractMonths;

import jsecdef.Contract2;
import jsecdef.SecDefReply;
import jsecdef.SecurityDefinition;

/**
 * Validates a combo and its legs against the returned contract details before it is
 * handed on.
 */
public class ComboValidationProcessor2 implements ContractDetailsListener {

	private final EServer context;
	private final Ticker tickers;
	private final Combo combo;
	private final PendingOrder order;
	
	protected final Ticker getTickers() {
	  return tickers;
	}
	
	protected final EServer getContext() {
	  return context;
	}
	
	protected final Combo getCombo() {
	  return combo;
	}
	
	protected final PendingOrder getOrder() {
	  return order;
	}

	public ComboValidationProcessor2(EServer context, Ticker tickers,
			Combo combo) {
		this(context, tickers, combo, null);
	}

	public ComboValidationProcessor2(EServer context, Ticker tickers,
			Combo combo, PendingOrder order) {
		this.context = context;
		this.tickers = tickers;
		this.order = order;

		this.combo = combo;
	}

	/**
	 * This processor registers itself as the listener for further details requests. Each reply
	 * resolves one leg or the underlying, then the method asks for the next and returns.
	 */
	public synchronized void process(SecDefReply request, ClientApplication client, RequestContext stats) {
		synchronized (context) {
			Contract2 results = request.getContracts();

			// exactly one contract is expected
			if (results.size() != 1) {
            rejectWith(Messages.INVALID_COMBO);
				return;
			}

			// The size check runs before the shutdown check, so a reply with the wrong count is
			// rejected even during shutdown.
			if (context.isShuttingDown()) {
				return;
			}

			SecurityDefinition securityDef = (SecurityDefinition) results.get(0);

			if ( securityDef.getSecType() == SecurityType.COMBO ) {

        if (!combo.attachSecDef(request)) {
					context.log("Unable set the combo details for - "	+ combo.getSymbol()	+ " on " + combo.getExchange(), 2);
          rejectWith(Messages.INVALID_COMBO);
					return;
				}
			}

			for (int i = 0; i < combo.getLegs().size(); i++) {
				ComboLeg leg = (ComboLeg) combo.getLegs().get(i);

				// Only legs that have not been resolved yet are handled
				if (combo.getComboLeg(leg.getConid()) != null)
					continue;

				// The details belong to another leg: request the details of this one
				if (securityDef.getConid() != leg.getConid()) {
					// Processing resumes when this leg's details arrive through another call to
					// process.
					client.getDetailsRequester().request(leg.getConid(), leg.getExchange(), 
                                                                         "ECombo", this);
					return;
				}

				if (securityDef.getSecType() == SecurityType.OPTION
						&& !ContractMonths.isValid(securityDef.getContractMonth())) {
          rejectWith(Messages.INVALID_COMBO);
					return;
				}

				if (!combo.appendLeg(leg, securityDef, request)) {
					context.log("Unable set the combo leg details for - " + leg.toString(), 2);
          rejectWith(Messages.INVALID_COMBO);
					return;
				}

				if ("SMART".equals(combo.getExchange())) {
					securityDef.setSmartRouted(true);
				}
				
			}

			if (combo.getUnderlyingInfo() != null) {
				// The underlying is resolved only after every leg has been resolved.
				if (securityDef.getConid() != combo.getUnderlyingInfo().getConid()) {
					client.getDetailsRequester().request(
							combo.getUnderlyingInfo().getConid(),
							"ANYEXCH", "ECombo",
							this);
					return;
				} 

				combo.updateLegs(securityDef, request);
			}
			combo.getDetails().resolve();
			
			if (!combo.hasValidLegs()) {
        rejectWith(Messages.INVALID_COMBO);
				return;
			}

			// The restriction check runs before leg handling starts. A restricted combo passes
			// only if it is SMART routed, SMART combos are enabled, it has exactly two legs, and
			// there is no order or the order is a pair combo.
			if (combo.isRestricted()) {
				if (!"SMART".equals(combo.getExchange()) || !client.getSettings().isSmartComboEnabled()) {
        rejectWith(Messages.COMBO_NOT_ALLOWED);
					return;
				}

				if (combo.getLegs().size() != 2
						|| (order != null && !order.getOrderCreator().getAttributes().isPairCombo())) {
        rejectWith(Messages.COMBO_NOT_ALLOWED);
					return;
				}
			}

			ComboHandler combolet;
			
			if (order == null) {
				combolet = new ComboHandler(context, tickers, combo);
			} else {
				combolet = new ComboHandler(context, tickers, combo, order);
			}

			boolean smart = "SMART".equals(combo.getExchange());

			// The request id is assigned before any leg requests start.
			combo.getDetails().setRequestId(nextRequestId());
			if (smart) {
				combo.getDetails().prepareLegs();

				// Request contract details which are applicable to SMART order
				SmartLegRequester smartrequester = new SmartLegRequester(
						combolet,
						combo.getDetails().getLegContracts(),
						combo.getDetails(),
						client,
						null);
				smartrequester.start();
			} else if (combo.needsLegRequests() || combo.getUnderlyingInfo() != null) {
				combo.getDetails().prepareLegs();
				combolet.processLegs();
			} else
				combolet.complete();

		}
	}

	/** No details were found for a leg or the underlying: the combo is invalid. */
	public synchronized void onError(trader.common.tag.ColumnTag e, String message) {
		rejectWith(Messages.INVALID_COMBO);
	}

	private int nextRequestId() {
		return combo.getDetails().nextRequestId();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append(" EComboValidationProcessor::[");
		sb.append(" m_eServer=").append(context.toString());
		sb.append(" m_tickerId=").append(tickers.getTickerId());
		sb.append(" m_combo=").append(combo.toString());
		sb.append(" m_eOrder=").append(order);

		return sb.toString();
	}
	
  /**
   * The ticker is removed only when there is no order. With an order the ticker stays registered.
   */
  protected void rejectWith(Message messageType) {
    tickers.sendError(messageType);
    if (order == null)
      context.removeTicker(tickers.getTickerId());
  }
}
