package jclient;

import java.util.List;

import torlerel.TorleRelRequest;

import iserver.ServerSettings;

import jccp.MarketDataType;
import jccp.Subscriber;

import jclient.record.MarketDataRequestType;

import jalrorio.ComboParams;

import jconnection.service.ServiceDataType;

import jfix.FieldEncoder;
import jfix.FixRequest;
import jfix.SecurityType;
import jfix.StringUtils;

import jmarketrules.MarketRules;

import rallero.MarketDataSource;
import rallero.TopQuote;

import obtator.jutils.Log;
import obtator.jutils.Util;

public class MarketDataSubscription extends FixRequest implements Cloneable, AccessItem
{
    public static final int UNSET = 0;
    public static final String NO_STRING = null;
    /** No extended info: the request's default. */
    public static final String DEFAULT = null;
    private static final int ONE = 1;
    private static final String NO_SUFFIX = null;
    private static final GenericTag EMPTY_TAG;
    private MarketDataSource connection;
    private ErrorCodes contract;
    private String exchange;
    private int conid;
    private SecurityType sizeFormat;
    private int aggGroup;
    private String excludedExchanges;
    private String extendedInfo;
    private String seedExchange;
    private ComboParams comboParams;
    private GenericTag tag;
    private MarketDataRequestType requestType;
    private int requestCode;
    private int typeCode;
    private boolean delayed;
    private MarketDataType dataType;
    private transient GenericTag lastTag;
    private transient Subscriber lastSubscriber;

    /** A subscription that is no request of its own (a row's or a contract's). */
    protected MarketDataSubscription() {
    }

    /** A subscribing request is active until it is cancelled. */
    public boolean isActive() {
        return isSubscribe();
    }

    public MarketDataSource getConnection() {
        return this.connection;
    }

    public ErrorCodes getContract() {
        return this.contract;
    }

    public int getConid() {
        return this.conid;
    }

    public String getExchange() {
        return this.exchange;
    }

    public SecurityType getSizeFormat() {
        return this.sizeFormat;
    }

    public boolean isExchangeEmpty() {
        return jfix.StringUtils.isEmpty(this.exchange);
    }

    public String getCurrency() {
        return this.contract.getCurrency();
    }

    public int getAggGroup() {
        return this.aggGroup;
    }

    public String getSeedExchange() {
        return this.seedExchange;
    }

    public ComboParams getComboParams() {
        return this.comboParams;
    }

    public GenericTag getTag() {
        return this.tag;
    }

    public MarketDataRequestType getRequestType() {
        return this.requestType;
    }

    public int getTypeCode() {
        return this.typeCode;
    }

    public boolean isDelayed() {
        return this.delayed;
    }

    public MarketDataType getDataType() {
        return this.dataType;
    }

    public boolean isTopQuote() {
        return this.requestType.dataType() == MarketDataType.TOP;
    }

    public GenericTag getLastTag() {
        return this.lastTag;
    }

    public Subscriber getLastSubscriber() {
        return this.lastSubscriber;
    }

    public void setTag(final GenericTag tag) {
        this.tag = tag;
    }

    public void setDelayed(final boolean delayed) {
        this.delayed = delayed;
    }

    public void setLastTag(final GenericTag lastTag, final Subscriber lastSubscriber) {
        this.lastTag = lastTag;
        this.lastSubscriber = lastSubscriber;
    }

    public MarketDataSubscription(final TorleRelRequest sc, final ErrorCodes contract, final String suffix, final int conid, final SecurityType securityType, final int requestCode, final int typeCode, final ComboParams comboParams, final String extendedInfo, final MarketDataType dataType, final GenericTag tag, final char c) {
        this.configure(sc, contract, suffix, conid, securityType, requestCode, MarketDataRequestType.GENERIC, typeCode, comboParams, null, extendedInfo, false, dataType, c);
        this.setDelayed(false);
        if (c != '2') {
            return;
        }
        if (tag != null) {
            this.tag = tag;
            if (!ClientApplication.flag) {
                return;
            }
        }
        Log.error("Attempt to unsubscribe generic tick without tag:" + requestCode + " info:" + sc + " ec:" + contract);
    }

    public MarketDataSubscription(final ErrorCodes contract, final String suffix, final MarketDataType requestType, final String extendedInfo, final char type) {
        final MarketDataRequestType request = MarketDataRequestType.resolve(contract, requestType, TopQuote.BID_ASK, type);
        this.configure(contract, contract, suffix, contract.getConid(), contract.getSecurityType(), request.requestType(), request, 0, contract.getComboParams(), MarketDataSubscription.NO_SUFFIX, extendedInfo, false, requestType, type);
    }

    public MarketDataSubscription(final ErrorCodes contract, final int conid, final String suffix, final ComboParams comboParams, final char c) {
        final MarketDataRequestType request = MarketDataRequestType.resolve(contract, MarketDataType.TOP, TopQuote.BID_ASK, c);
        this.configure(contract, contract, suffix, conid, contract.getSecurityType(), request.requestType(), request, 0, comboParams, MarketDataSubscription.NO_SUFFIX, MarketDataSubscription.NO_STRING, false, MarketDataType.TOP, c);
    }

    public MarketDataSubscription(final ErrorCodes contract, final MarketDataType requestType, final TopQuote topQuote, final boolean ignoreDelayed, final char c) {
        final MarketDataRequestType request = MarketDataRequestType.resolve(contract, requestType, topQuote, c);
        this.configure(contract, contract, contract.getExchange(), contract.getConid(), contract.getSecurityType(), request.requestType(), request, 0, contract.getComboParams(), (c != '2') ? contract.getExcludedExchanges() : null, MarketDataSubscription.NO_STRING, ignoreDelayed, requestType, c);
        // the contract's own minimum tick is only sent for request kinds '1' and '3'
        if (contract.supportsMinTick() && (c == '1' || c == '3')) {
            final MarketRules rules = contract.getMarketRules();
            if (rules != null) {
                this.minTick = contract.getMarketRules().getDefaultRule().getMinTick();
                return;
            }
        }
        this.minTick = MarketRules.DEFAULT.getMinTick();
    }

    private void configure(final MarketDataSource connection, final ErrorCodes contract, final String suffixedSymbol, final int conid, final SecurityType type, final int requestCode, final MarketDataRequestType requestType, final int typeCode, final ComboParams comboParams, final String excludedExchanges, final String extendedInfo, final boolean ignoreDelayed, final MarketDataType dataType, final char c) {
        String s;
        this.connection = connection;
        this.contract = contract;
        this.conid = conid;
        this.sizeFormat = ((type != null) ? type.copy() : null);
        if (type != null && type.isComboLeg()) {
            s = this.contract.getPrimaryExchange().getName();
        }
        else {
            s = suffixedSymbol;
        }
        this.exchange = StringUtils.resolveSymbol(s, this.sizeFormat);
        if (this.contract.isGeneric()) {
            this.seedExchange = StringUtils.resolveSymbol(((GenericContract)contract).getSeedExchange(), this.sizeFormat);
        }
        this.aggGroup = this.contract.getAggGroup();
        this.comboParams = comboParams;
        this.excludedExchanges = excludedExchanges;
        this.extendedInfo = extendedInfo;
        this.requestCode = requestCode;
        this.requestType = requestType;
        this.typeCode = typeCode;
        if (c == '2' && this.requestType != MarketDataRequestType.GENERIC) {
            this.tag = this.contract.getTagRegistry().getTag(dataType, this.requestType.topQuote());
            if (this.tag == null) {
                this.tag = EMPTY_TAG;
            }
        }
        this.dataType = dataType;
        final MarketDataType effectiveType;
        if (this.requestType == MarketDataRequestType.GENERIC) {
            effectiveType = this.dataType;
        }
        else {
            effectiveType = this.requestType.dataType();
        }
        routing: {
            if (effectiveType != MarketDataType.TOP) {
                if (!this.isFrozen()) {
                    break routing;
                }
            }
            if (ServerSettings.getInstance().isMarketDataLogging()) {
                Log.info("Request/Cancel " + (this.delayed ? "delayed" : (this.isFrozen() ? "frozen" : "real-time")) + " data for " + this.contract.getSymbol() + "@" + this.contract.getExchange());
            }
            if (this.requestType.supportsDelayed()) {
                this.delayed = this.contract.getMarketDataSettings().useDelayedData();
            }
            final boolean smartRouted;
            if (this.delayed && !ignoreDelayed) {
                smartRouted = isSmartRouted(contract);
            }
            else {
                if (!this.isFrozen() && this.requestType.topQuote() != TopQuote.LAST) {
                    break routing;
                }
                smartRouted = isSmartRouted(contract);
            }
            if (smartRouted) {
                if (Util.isDebugEnabled()) {
                    Log.debug("Replace " + this.exchange + " with BEST, aggGroup with " + this.contract.getBestAggGroup() + " for " + this.contract.getDescription() + " in " + this);
                }
                this.exchange = "BEST";
                this.aggGroup = this.contract.getBestAggGroup();
            }
            else if (this.requestType.topQuote() == TopQuote.LAST && !StringUtils.isEmpty(this.exchange)) {
                this.exchange = this.pickExchange(contract);
            }
        }
        if (StringUtils.isEmpty(this.exchange)) {
            return;
        }
        if (StringUtils.isEmpty(this.seedExchange)) {
            return;
        }
        this.aggGroup = -1;
    }

    private String pickExchange(final ErrorCodes contract) {
        final boolean flag = ClientApplication.flag;
        String s = contract.getPreferredExchange();
        if (!flag) {
            if (Util.hasText(s)) {
                return s;
            }
            s = contract.getDefaultExchange();
            if (!Util.hasText(s)) {
                final List exchanges = contract.getValidExchanges();
                if (Util.isEmpty(exchanges)) {
                    return null;
                }
                for (final String s2 : (List<String>) exchanges) {
                    if (!StringUtils.isInvalid(s2) && !StringUtils.isReserved(s2)) {
                        final String normalized = StringUtils.normalize(s2);
                        if (normalized != null && exchanges.contains(normalized)) {
                            continue;
                        }
                        return s2;
                    }
                }
                return null;
            }
        }
        return s;
    }

    public int getRequestCode() {
        if (!ClientApplication.flag) {
            if (this.requestType == MarketDataRequestType.GENERIC) {
                return this.requestCode;
            }
        }
        return this.requestType.requestType();
    }

    public ServiceDataType getServiceType() {
        if (!ClientApplication.flag) {
            if (this.requestType == MarketDataRequestType.GENERIC) {
                return ServiceDataType.GENERIC;
            }
        }
        return this.requestType.serviceDataType();
    }

    public boolean isFrozen() {
        if (!ClientApplication.flag) {
            if (this.requestType == MarketDataRequestType.GENERIC) {
                if (this.dataType == MarketDataType.FROZEN_TOP) {
                    return true;
                }
            }
        }
        return this.requestType.frozen();
    }

    public static boolean isSmartRouted(final ErrorCodes contract) {
        return !StringUtils.isEmpty(contract.getExchange()) && !contract.isGeneric() && contract.getRoutingInfo() != null && contract.getValidExchanges().contains("SMART");
    }

    public void appendFields(final StringBuilder sb, char c) {
        final boolean flag = ClientApplication.flag;
        final boolean b = c == '1' || c == '3';
        c = (b ? '\u0001' : '\0');
        FieldEncoder.writeInt(sb, 262, this.getTag().getValue());
        FieldEncoder.writeInt(sb, 6008, this.getConid());
        FieldEncoder.writeString(sb, 207, this.getExchange());
        FieldEncoder.writeString(sb, 167, this.getSizeFormat().getName());
        final int n;
        if (!flag && this.requestType == MarketDataRequestType.GENERIC) {
            n = this.requestCode;
        }
        else {
            n = this.requestType.encodeRequestType();
        }
        FieldEncoder.writeInt(sb, 264, n);
        FieldEncoder.writeInt(sb, 6039, 1);
        FieldEncoder.writeField(sb, 6472, this.extendedInfo);
        final boolean frozen = this.isFrozen();
        if (!flag) {
            if (frozen) {
                FieldEncoder.writeInt(sb, 9887, 2);
            }
            else if (this.delayed) {
                FieldEncoder.writeInt(sb, 9887, 1);
            }
            if (c != '\0') {
                FieldEncoder.writeField(sb, 6176, this.excludedExchanges);
            }
            if (this.minTick > 0.0) {
                if (this.contract.supportsMinTick() && c != '\0') {
                    FieldEncoder.writeField(sb, 9888, Double.toString(this.minTick));
                }
            }
        }
        if (this.comboParams != null) {
            final StringBuffer buffer = new StringBuffer(100);
            this.comboParams.appendTo(buffer);
            sb.append(buffer);
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("conid=").append(this.conid);
        sb.append("  exchange=");
        sb.append(this.exchange);
        sb.append((this.contract != null) ? ("(" + this.contract.getDisplayName() + ")") : "");
        sb.append("  tag=").append(this.tag);
        sb.append("  type=").append(RequestTypeNames.describe(this.requestCode, this.typeCode));
        sb.append("(").append(this.requestCode).append(")");
        sb.append("  excludedExchanges=").append(this.excludedExchanges);
        sb.append("  currency=").append(this.contract.getCurrency());
        sb.append("  aggGroup=").append(Integer.toString(this.aggGroup));
        sb.append("  seedExchange=").append(this.seedExchange);
        sb.append("  extended=").append(this.extendedInfo);
        if (this.comboParams != null) {
            sb.append("  ").append(this.comboParams.toString());
        }
        return sb.toString();
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            return null;
        }
    }
    
    static {
        EMPTY_TAG = new GenericTag(0);
    }
    private double minTick;

    /** Whether an update may carry only part of the subscribed values. */
    public boolean allowsPartialUpdate() {
        return true;
    }
}
