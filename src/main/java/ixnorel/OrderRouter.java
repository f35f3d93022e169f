/*
 * Resolves an order's contract details, either from the contract cache or through a details
 * request, then validates the order against them and submits it. submit() may replace a virtual
 * exchange on a copy of the request, then looks the contract up by conid/exchange pair and then by
 * the request itself. On a miss it asks the details requester with this object as listener, and
 * the reply enters routeContract through onBundle. Both paths branch the same way: with an algo
 * handler, restricted contracts are rejected, accumulate/distribute orders are filled in directly,
 * and other algos first request algo exchanges. Without one, validateAndSend runs at once,
 * checking routing, restrictions, price, hedging and consent in that order before the order
 * manager receives the order.
 */
package ixnorel;

import feature.algotrader.AccDistFields;
import feature.xmlalgo.AlgoExchangesRequest;

import norrivio.algo.AlgoExchanges;
import norrivio.algo.AlgoExchangesMap;
import norrivio.attribs.TradingToolId;
import norrivio.attribs.hedging.HedgingTypeEnum;

import jclient.ContractDetailsListener;
import jclient.ContractRequest;
import jclient.ErrorCodes;
import jclient.OrderCreator;
import jclient.RequestContext;

import ixnorel.algo.AlgoHandler;

import jfix.ConidExchangePair;
import jfix.ExchangeUtils;
import jfix.SecurityType;

import jsecdef.Contract2;
import jsecdef.SecDefResult;
import jsecdef.SecurityDefinition;

import jutils.Logger;
import jutils.async.AsyncEvent;
import jutils.async.AsyncListener;

import trader.common.PriceException;
import trader.common.PriceRules;
import trader.common.restrictions.ContractRestrictions;
import trader.common.tag.ColumnTag;
import trader.common.tag.DateTimeTags;

import trader.order.Unit;

/**
 * Resolves the contract details of an order request, validates the order against them and
 * submits it.
 */
class OrderRouter extends OrderRequestProcessor implements AsyncListener {
	public static SecurityDefinition pendingContract = null;

	/**
	 * Order being built; its order id keys every trackedEvents call, and its attributes drive the
	 * validation checks.
	 */
	private final OrderCreator orderCreator;
	private final AlgoHandler algoHandler;

	public OrderRouter(OrderCreator orderCreator, ContractRequest order, EServer context, ApplyFiltersTask helper) {
		super(context, order, helper);
		this.orderCreator = orderCreator;
		this.algoHandler = helper.getAlgoHandler();
	}

	public void submit() {

		ContractRequest order = getRequest();
		// replace an exchange that cannot be routed to directly, working on a copy of the request
		if (ExchangeUtils.isVirtualExchange(order.getExchange())) {
			// The copy leaves the stored request with its original exchange, which validateAndSend
			// later reads for its IBDARK/IBONLY check.
			order = new ContractRequest(getRequest());

			// Forex is tested first, so a forex request becomes IDEALPRO even with a conid; other
			// requests with a conid become ANYEXCH, and the rest become SMART.
			String exchange = "SMART";
			if (order.getSecType() == SecurityType.FOREX) {
				exchange = "IDEALPRO";
			} else if (order.hasConid())
				exchange = "ANYEXCH";

			order.setExchange(exchange);
		}

		ConidExchangePair contract = null;
		boolean useConid = order.hasConid();
		if (useConid) {
      contract = new ConidExchangePair(order.getConid(), order.getExchange());
		}

		ErrorCodes queryValue = null;
		// The conid/exchange lookup comes first; the request-based lookup runs only when there is
		// no conid or that lookup misses.
		if (contract != null) {
			queryValue = getClient().getContractCache().find(contract);
		}

		if (queryValue == null) {
			queryValue = getClient().getContractCache().find(order);
		}

		if (queryValue != null) {

			// Only algo orders take this branch; a restricted contract ends them here with an
			// ALGO_NOT_ALLOWED rejection.
			if (algoHandler != null) {
				boolean valid = ContractRestrictions.isRestricted(queryValue);
				if (valid) {
				  trackedEvents.reject(orderCreator.getOrderId(), Messages.CONTRACT_RESTRICTED.withTag(DateTimeTags.ALGO_NOT_ALLOWED, new String[0]));
					return;
				}

				boolean isAccDist = algoHandler.isAccDist();

				if (isAccDist) {
					applyAccDist(queryValue);
					return;
				}

				// Stored algo exchanges for this contract are cleared before a fresh request;
				// submit then returns, leaving the callback to continue the order.
				getClient().getFeatureManager().getAlgoManager().getExchangeStore().clear(queryValue);

				AlgoExchangesRequest request = new AlgoExchangesRequest(queryValue);
				getClient().getFeatureManager().getAlgoManager().request(request, new AlgoExchangesCallback(this, queryValue));

				return;
			}

			validateAndSend(queryValue);

			return;
		}
    // Nothing cached yet: request the contract details
    getClient().getDetailsRequester().request(order, (ContractDetailsListener) this);
	}

	/**
	 * Fills the accumulate/distribute fields from the algo handler and marks the trading tool
	 * before the usual validation, without an algo exchanges request.
	 */
	private void applyAccDist(ErrorCodes queryValue) {
		AccDistFields fields = new AccDistFields();
		algoHandler.fillAccDistFields(fields);

		orderCreator.getAttributes().setAccDistFields(fields);
		orderCreator.getAttributes().setTradingTool(TradingToolId.accDist());

		validateAndSend(queryValue);
	}

	/**
	 * Continues with the contract details returned for the request.
	 * 
	 * @param securityDefinition
	 */
	@Override
	void routeContract(SecurityDefinition securityDefinition) {

		// The definition is cached, and the returned cache entry is what every later check reads.
		ErrorCodes queryValue = getClient().getContractCache().store(securityDefinition);

		if (algoHandler != null) {
			boolean valid = ContractRestrictions.isRestricted(queryValue);
			if (valid) {
        trackedEvents.reject(orderCreator.getOrderId(), Messages.CONTRACT_RESTRICTED.withTag(DateTimeTags.ALGO_NOT_ALLOWED, new String[0]));
				return;
			}

			boolean isAccDist = algoHandler.isAccDist();

			if (isAccDist) {
        applyAccDist(queryValue);
				return;
			}

			getClient().getFeatureManager().getAlgoManager().getExchangeStore().clear(queryValue);
			
			AlgoExchangesRequest request = new AlgoExchangesRequest(queryValue);
			getClient().getFeatureManager().getAlgoManager().request(request, new StatsSummary(this, queryValue));
      return;
		}

		validateAndSend(queryValue);
	}

  /*
   * Stores the algo exchanges returned for the contract on the order, then validates and
   * sends it. Without exchanges the order is rejected.
   */
  private void routeToExchanges(ErrorCodes contract, AlgoExchanges req) {
    // A null result means no algo exchanges: the order is rejected and dropped from tracking.
    if (req == null) {
      trackedEvents.reject(orderCreator.getOrderId(), Messages.NO_ALGO_EXCHANGES);
      trackedEvents.remove(orderCreator.getOrderId());
      return;
    }

    AlgoExchangesMap allocation = new AlgoExchangesMap();
    // The map holds a single entry, keyed by this contract.
    allocation.put(contract.getKey(), req);
    orderCreator.setAlgoExchanges(allocation);

    // If either algo step throws DeadlockMonitor, the order is rejected with the error it carries
    // and dropped from tracking, so nothing is sent.
    try {
      algoHandler.setExchanges(req, orderCreator.getOrderInfo());
      algoHandler.applyTo(null, orderCreator);
    } catch (DeadlockMonitor exc) {
      trackedEvents.reject(orderCreator.getOrderId(), exc.getError());
      trackedEvents.remove(orderCreator.getOrderId());
      return;
    }

    validateAndSend(contract);
  }

  /**
   * Validate the order against the contract details before submitting it.
   * 
   * @param contract
   */
  private void validateAndSend(ErrorCodes contract) {

    // Holds the exchange of the request as stored; only IBDARK and IBONLY, in any case, are
    // checked against the trading rules.
    String ordertype = getRequest().getExchange();

    boolean blocked = false;
    if ("IBDARK".equalsIgnoreCase(ordertype)) {
      blocked = !contract.getTradingRules().allowsIbDark();
    } else if ("IBONLY".equalsIgnoreCase(ordertype)) {
      blocked = !contract.getTradingRules().allowsIbOnly();
    }

    if (blocked) {
      reporter.reportError(Messages.ROUTING_NOT_ALLOWED);
      return;
    }

    // For a restricted contract, a restricted account profile, an AMOUNT unit under unit
    // restriction, or any algo handler each stops the order with a tagged error.
    if (ContractRestrictions.isRestricted(contract)) {

      if (orderCreator.getAccount() != null && getClient().getAccountManager()
        .isRestricted(orderCreator.getAccount().getProfile().getId())) {
        reporter.reportError(Messages.CONTRACT_RESTRICTED.withTag(DateTimeTags.ACCOUNT_RESTRICTED, new String[0]));
        return;
      }

      if (orderCreator.getAccountSettings().isUnitOrderRestricted()) {
        if (orderCreator.getAttributes().getUnit() == Unit.AMOUNT) {
          reporter.reportError(Messages.CONTRACT_RESTRICTED.withTag(DateTimeTags.UNIT_NOT_ALLOWED, new String[0]));
          return;
        }
      }

      if (algoHandler != null) {
        reporter.reportError(Messages.CONTRACT_RESTRICTED.withTag(DateTimeTags.ALGO_NOT_ALLOWED, new String[0]));
        return;
      }
    }

    // Orders that take no price must keep the limit price at its unset value, Double.MAX_VALUE,
    // and have an aux value of 0.
    if (orderCreator.getAttributes().requiresNoPrice()) {

      // the limit price has to be left unset
      double limitpx = orderCreator.getLimitPrice();
      if (limitpx != Double.MAX_VALUE) {
        reporter.reportError(Messages.PRICE_NOT_ALLOWED);
        return;
      }

      if (orderCreator.getAuxValue() != 0) {
        reporter.reportError(Messages.VALUE_NOT_ALLOWED);
        return;
      }

    }

    boolean allowOrder = true;
    // FX hedges must first match the hedge account currency; both branches then apply the same
    // price rule check.
    if (orderCreator.getAttributes().getHedgingType() == HedgingTypeEnum.FX) {
      allowOrder = matchesHedgeAccount(contract);
      if (!allowOrder) {
        reporter.reportError(Messages.HEDGE_CURRENCY_MISMATCH);
        return;
      }
      
      allowOrder = PriceRules.check(orderCreator, contract.getPriceData());
    } else {

      allowOrder = PriceRules.check(orderCreator, contract.getPriceData());
    }

    // This failure and the consent failure also remove the order from trackedEvents; the earlier
    // errors are only reported.
    if (!allowOrder) {
      reporter.reportError(Messages.PRICE_RULE_VIOLATION);
      trackedEvents.remove(orderCreator.getOrderId());
      return;
    }

    // Consent is asked for only when the contract is not permitted, has restrictions and its
    // trading rules require consent.
    boolean fixTandem = contract.isPermitted();

    if (!fixTandem && contract.hasRestrictions()
        && contract.getTradingRules().requiresConsent()) {
      fixTandem = orderCreator.getAttributes().hasConsent();

      if (!fixTandem) {
        reporter.reportError(Messages.CONSENT_REQUIRED);
        trackedEvents.remove(orderCreator.getOrderId());
        return;
      }
    }

    if (getClient().getSettings().isAutoSubscribe()) {

      // A notice is sent only when subscribe returns true.
      if (getClient().getContractCache().subscribe(contract.getConid()))
        reporter.reportNotice(NewswireController.SUBSCRIBED);
    }

    // Checked just before submission, so an order that is no longer active in trackedEvents after
    // the checks is logged and not sent.
    if (!trackedEvents.isActive(orderCreator.getOrderId())) {
      Logger.log("Order " + orderCreator.getOrderId() + " not created, is no longer being processed.");
      return;
    }
    
    // ... apply the contract details to the request

    ContractRequest order = reporter.getOrderRequest();
    // Contract details are applied only to requests with a conid; a PriceException reports its
    // message and drops the order.
    if (order.hasConid())
      try {
        order.applyContract(contract);
      } catch (PriceException e) {
        reporter.reportError(Messages.PRICE_CHECK_FAILED.withText(e.getMessage()));
        trackedEvents.remove(orderCreator.getOrderId());
        return;
      }

    // ... submit order
    getClient().getOrderManager().submit(contract, orderCreator);
  }

  @Override
  public void onBundle(Contract2 contract, RequestContext source) {
    // Only the first definition in the reply bundle is routed.
    SecurityDefinition conDef = (SecurityDefinition) contract.get(0);
    routeContract(conDef);
  }

  @Override
  public void onError(ColumnTag e, String message) {
    super.onError(e, message);
    // Beyond the inherited error handling, the order stops being tracked.
    trackedEvents.remove(orderCreator.getOrderId());
  }

  /* Async interfaces */
  public void processRequest(SecDefResult req) {
    // Feeds a successful async result into the shared process path without request stats.
    process(req.getResult(), getClient(), null);
  }

  public void routeRequest(SecDefResult req) {
    // Sends the async failure to the shared failure handling.
    handleFailure(getClient(), req.getFailure());
  }

  private boolean matchesHedgeAccount(ErrorCodes viewContract) {
    // True only for a forex contract whose symbol or currency equals the account's base currency;
    // an empty entry never matches.
    if (ErrorCodes.isEmpty(viewContract))
      return false;

    if (viewContract.getSecType() == SecurityType.FOREX) {

      if (orderCreator.getCurrencySettings().getBaseCurrency().equals(viewContract.getSymbol()))
        return true;

      if (orderCreator.getCurrencySettings().getBaseCurrency().equals(viewContract.getCurrency()))
        return true;
    }

    return false;
  }

  @Override
  public void handleAsync(AsyncEvent event) {
    // Failure events are cast to SecDefResult, so any other event type throws ClassCastException.
    SecDefResult request = (SecDefResult) event;
    routeRequest(request);
  }

  @Override
  public void processAsync(AsyncEvent event) {
    // Success events go through the same cast as failures.
    SecDefResult request = (SecDefResult) event;

    processRequest(request);
  }

  /**
   * Static bridge that lets callers reach the private routeToExchanges with a given router.
   */
  static void routeWith(OrderRouter router, ErrorCodes contract, AlgoExchanges req) {
    router.routeToExchanges(contract, req);
  }

}
