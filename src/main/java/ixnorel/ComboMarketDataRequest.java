/*
 * Reads a market-data request either from an underscore-separated line or from a versioned field
 * stream. Both readers fill the shared reqDesc descriptor and comboLegs. validate then checks the
 * contract, legs, generic ticks and the snapshot rate limit, and it sets genericTicks and
 * snapshotEnabled; onProcess reads these two fields, so they hold their defaults until validate
 * has run. onProcess serves a non-COMBO contract from the client data cache when an entry matches,
 * and otherwise subscribes a MarketDataListener. A COMBO contract starts a contract-details task
 * instead; requestComboFor picks between a whole-combo sec-def request and the bag-data path,
 * which may reuse cached sec defs.
 */
package ixnorel;

import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import torlerel.GenericTicks;

import jclient.ClientApplication;
import jclient.ContractDescriptor;
import jclient.ErrorCodes;

import jalrorio.ComboData;

import jfix.ConidExchangePair;
import jfix.LegAction;
import jfix.OptionRight;
import jfix.SecurityType;

import jutils.Logger;

import trader.common.DataFilters;
import trader.common.PriceRules;
import trader.common.tag.DateTimeTags;

/**
 * Market-data request for a contract that may be a combo. It is filled either from a "_"-separated
 * text line (readFields) or from a versioned field stream (readMessage). Combos go to
 * contract-details and sec-def handling instead of a plain subscription.
 */
class ComboMarketDataRequest extends MessageHandler implements Ticker, Configuration {
    private static final String TOKEN_SEPARATOR = "_";
    private static final int VERSION_THRESHOLD = 9;
    /**
     * Leg list filled by readFields or readMessage. It stays null for a non-combo request and for
     * a stream combo whose leg count is zero; validate rejects a COMBO that has none.
     */
    private ExtendedCombo comboLegs;
    private String action;
    /**
     * Raw generic-tick list text, from the readFields argument or the version 6+ stream field.
     * validate parses it into genericTicks only when it is not null.
     */
    private String torleRelList;
    /**
     * Given to the subscription's setSubscribed in onProcess. It stays true unless validate sees a
     * tick list; then it is true only when the list needs a subscription and fromCache is false.
     */
    private boolean snapshotEnabled = true;
    private boolean snapshot;
    /**
     * Parsed generic ticks, set only by validate and handed to the subscription as is. It is null
     * before validate runs, when no list was given, or when the list could not be parsed.
     */
    private Set genericTicks;
    /**
     * Fixed at construction. When true, validate turns snapshotEnabled off even for tick lists
     * that need a subscription.
     */
    private final boolean fromCache;

    /**
     * Both ids are the request id that setLastResult stored while the request was read.
     */
    public int getTickerId() {
        return this.getLastResult();
    }

    public int getId() {
        return this.getLastResult();
    }

    /** The request's error goes to the program under the request's id. */
    public void sendError(Message message) {
        this.connection.reportError(this.getLastResult(), ErrorCode.REQUEST_FAILED, message.getText());
    }

    boolean isFromCache() {
        return this.fromCache;
    }

    @Override
    public boolean supportsSnapshot() {
        return true;
    }

    /**
     * Requests built with this constructor are not from cache.
     */
    ComboMarketDataRequest(Connection context) {
        this(context, false);
    }

    ComboMarketDataRequest(Connection context, boolean fromCache) {
        super(context);
        this.fromCache = fromCache;
    }

    /**
     * Parses the request text split on underscores: parseHeader reads the header fields, then come
     * an optional currency, an optional CMBLGS block of legs, and a primary exchange. Example,
     * after the header: USD_CMBLGS_2_111_1_BUY_SMART_0_222_1_SELL_SMART_0_ARCA gives currency USD,
     * two legs of conid, ratio, action, exchange and open/close each, and primary exchange ARCA.
     * If no tokens are left after the header or after the currency, parsing returns with what was
     * read so far.
     */
    @Override
    protected void readFields(int id, String request, String action, String torleRelList) throws Exception {
        // Every branch below tests controlFlag against zero; the comments follow the path taken
        // when it is zero.
        int flag = CheckBoxRenderer.controlFlag;
        this.setLastResult(id);
        this.action = action;
        this.torleRelList = torleRelList;
        String normalized = LazyPanel.normalize(request);
        // StringTokenizer treats a run of underscores as one separator, so two adjacent
        // underscores never yield an empty token.
        StringTokenizer tokenizer = new StringTokenizer(normalized, "_");
        ComboMarketDataRequest target = this;
        StringTokenizer source = tokenizer;
        if (flag == 0) {
            // parseHeader consumes the leading tokens; if none remain, the request carries only
            // those fields.
            target.parseHeader(source, action);
            if (!tokenizer.hasMoreElements()) {
                return;
            }
            target = this;
            source = tokenizer;
        }
        String token = target.nextToken(source);
        // A recognized currency code is stored and consumed. Any other token is kept for the next
        // step, so the currency may be left out.
        boolean matched = jccp.Currencies.isCurrency(token);
        if (flag == 0) {
            if (matched) {
                this.reqDesc.setCurrency(token);
                token = null;
            }
            // A lone non-currency token here is still examined; the method returns only when no
            // token is left.
            matched = token != null || tokenizer.hasMoreElements();
        }
        if (!matched) {
            return;
        }
        String current = token;
        if (flag == 0) {
            // The currency token was consumed, so the next token takes its place.
            if (current == null) {
                token = this.nextToken(tokenizer);
            }
            current = token;
        }
        outer: {
            int state;
            emptyCheck: {
                if (flag == 0) {
                    if (current != null) {
                        // CMBLGS, matched without regard to case, opens the leg block. Any other
                        // token falls through and is used as the primary exchange.
                        state = token.equalsIgnoreCase("CMBLGS") ? 1 : 0;
                        if (flag != 0) {
                            break emptyCheck;
                        }
                        if (state != 0) {
                            comboBlock: {
                                // Legs are read only for a COMBO security type. For other types
                                // the CMBLGS marker is skipped, and the token after it, if any,
                                // becomes the primary exchange candidate.
                                if (this.reqDesc.getSecType() == SecurityType.COMBO) {
                                    // leg count, then the fields of each leg
                                    int legCount = 0;
                                    ComboLeg leg = null;
                                    // A missing or empty count token leaves legCount at zero,
                                    // which raises MISSING_COMBO_LEGS. A non-numeric count makes
                                    // parseInt throw outside the per-leg error handling.
                                    int value = tokenizer.hasMoreElements() ? 1 : 0;
                                    if (flag == 0) {
                                        if (value != 0) {
                                            token = this.nextToken(tokenizer);
                                            value = LazyPanel.isEmpty(token) ? 1 : 0;
                                            if (flag == 0) {
                                                if (value == 0) {
                                                    legCount = Integer.parseInt(token);
                                                }
                                                value = legCount;
                                            }
                                        } else {
                                            value = legCount;
                                        }
                                    }
                                    if (flag == 0) {
                                        if (value == 0) {
                                            throw new InvalidRequestException(Messages.MISSING_COMBO_LEGS);
                                        }
                                        value = 1;
                                    }
                                    // shakeIdx counts the legs from 1 to legCount; it is also the
                                    // leg number placed in the INVALID_COMBO_LEG message.
                                    int shakeIdx = value;
                                    while (true) {
                                        afterLeg: {
                                            if (shakeIdx <= legCount) {
                                                state = shakeIdx;
                                                if (flag == 0) {
                                                    legFailed: {
                                                        Exception error;
                                                        if (flag == 0) {
                                                            // The leg list is created on the first leg only, and
                                                            // later legs are added to it.
                                                            if (state == 1) {
                                                                this.comboLegs = new ExtendedCombo();
                                                            }
                                                            leg = new ComboLeg();
                                                            try {
                                                                state = tokenizer.hasMoreElements() ? 1 : 0;
                                                            } catch (Exception ex) {
                                                                error = ex;
                                                                break legFailed;
                                                            }
                                                        }
                                                        legDone: {
                                                            try {
                                                                if (flag == 0) {
                                                                    // When no tokens are left, this leg is not added,
                                                                    // but the loop still counts through the remaining
                                                                    // leg numbers.
                                                                    if (state == 0) {
                                                                        break legDone;
                                                                    }
                                                                    token = this.nextToken(tokenizer);
                                                                    // A token that LazyPanel.isEmpty accepts leaves the
                                                                    // matching leg field unset, and reading moves on to
                                                                    // the next of the five fields.
                                                                    state = LazyPanel.isEmpty(token) ? 1 : 0;
                                                                }
                                                                if (flag == 0) {
                                                                    if (state == 0) {
                                                                        // Any exception while a leg is read, such as
                                                                        // parseInt on a non-numeric conid or ratio, is
                                                                        // caught below and reported with this leg's number.
                                                                        leg.setConid(Integer.parseInt(token));
                                                                    }
                                                                    token = this.nextToken(tokenizer);
                                                                    state = LazyPanel.isEmpty(token) ? 1 : 0;
                                                                }
                                                                if (flag == 0) {
                                                                    if (state == 0) {
                                                                        leg.setRatio(Integer.parseInt(token));
                                                                    }
                                                                    token = this.nextToken(tokenizer);
                                                                    state = LazyPanel.isEmpty(token) ? 1 : 0;
                                                                }
                                                                if (flag == 0) {
                                                                    if (state == 0) {
                                                                        leg.setAction(LegAction.parse(token));
                                                                    }
                                                                    token = this.nextToken(tokenizer);
                                                                    state = LazyPanel.isEmpty(token) ? 1 : 0;
                                                                }
                                                                ComboMarketDataRequest holder;
                                                                lastField: {
                                                                    if (flag == 0) {
                                                                        if (state == 0) {
                                                                            leg.setExchange(token);
                                                                        }
                                                                        holder = this;
                                                                        if (flag != 0) {
                                                                            break lastField;
                                                                        }
                                                                        token = holder.nextToken(tokenizer);
                                                                        state = LazyPanel.isEmpty(token) ? 1 : 0;
                                                                    }
                                                                    if (state == 0) {
                                                                        // Open/close is the fifth leg field, and only the
                                                                        // text form carries it; readMessage reads four
                                                                        // fields per leg.
                                                                        leg.setOpenClose(Integer.parseInt(token));
                                                                    }
                                                                    holder = this;
                                                                }
                                                                holder.comboLegs.addLeg(leg);
                                                            } catch (Exception ex) {
                                                                error = ex;
                                                                break legFailed;
                                                            }
                                                        }
                                                        shakeIdx++;
                                                        if (flag != 0) {
                                                            state = tokenizer.hasMoreElements() ? 1 : 0;
                                                            break afterLeg;
                                                        }
                                                        continue;
                                                    }
                                                    // Example: a ratio token of x in the second leg
                                                    // fails parseInt. shakeIdx has not been incremented
                                                    // yet, so the message reports leg 2.
                                                    throw new InvalidRequestException(Messages.INVALID_COMBO_LEG.format(DateTimeTags.LEG, shakeIdx));
                                                }
                                            } else {
                                                state = tokenizer.hasMoreElements() ? 1 : 0;
                                            }
                                        }
                                        if (flag == 0) {
                                            // The token directly after the legs, if any, is read
                                            // as the primary exchange.
                                            if (state != 0) {
                                                token = "EMPTY";
                                            }
                                            break;
                                        }
                                        break comboBlock;
                                    }
                                }
                                // Reached after CMBLGS for a non-COMBO type and after the legs of
                                // a COMBO; the next token, if one is present, becomes the primary
                                // exchange candidate.
                                state = tokenizer.hasMoreElements() ? 1 : 0;
                            }
                            if (flag != 0) {
                                break emptyCheck;
                            }
                            if (state != 0) {
                                token = this.nextToken(tokenizer);
                            }
                        }
                    }
                    current = token;
                }
                if (flag != 0) {
                    break outer;
                }
                // An empty candidate returns without setting a primary exchange.
                state = LazyPanel.isEmpty(current) ? 1 : 0;
            }
            if (state != 0) {
                return;
            }
            current = token;
        }
        if (current != null) {
            // The primary exchange is stored upper-cased, so arca and ARCA give the same value.
            this.reqDesc.setPrimaryExchange(token.toUpperCase());
        }
    }

    /**
     * Reads fields in a fixed order. The first value is both the message type and the version that
     * decides which later fields are present: conid from 9, multiplier from 5, primary exchange
     * from 4, local symbol from 2, COMBO legs from 3, combo extension from 8, tick list from 6 and
     * snapshot flag from 7. Example: version 2 reads symbol, security type, expiry, strike, right,
     * exchange, currency and local symbol, and the primary exchange is set to null. A field that
     * is not read keeps its default, so snapshot stays false below version 7.
     */
    @Override
    protected void readMessage(MessageStream steamClient) throws Exception {
        int flag = CheckBoxRenderer.controlFlag;
        int index = 0;
        // Both leading integers are stored before any other read, because every version check
        // below calls getMessageType.
        this.setMessageType(this.readIntField(steamClient));
        this.setLastResult(this.readIntField(steamClient));
        int version = this.getMessageType();
        int minVersion = 9;
        ComboMarketDataRequest self;
        contractFields: {
            if (flag == 0) {
                if (version >= minVersion) {
                    this.reqDesc.setConid(this.readIntField(steamClient));
                }
                this.reqDesc.setSymbol(this.readUpperField(steamClient));
                // The security type text is upper-cased before parsing; the COMBO checks further
                // down depend on this value.
                this.reqDesc.setSecType(SecurityType.parse(this.readUpperField(steamClient)));
                this.reqDesc.setExpiry(this.readField(steamClient));
                this.reqDesc.setStrike(this.readDoubleField(steamClient));
                this.reqDesc.setRight(OptionRight.fromCode(this.readCharField(steamClient)));
                self = this;
                if (flag != 0) {
                    break contractFields;
                }
                version = self.getMessageType();
                minVersion = 5;
            }
            if (version >= minVersion) {
                this.reqDesc.setMultiplier(this.readField(steamClient));
            }
            self = this;
        }
        String exchange = self.readUpperField(steamClient);
        String primaryExchange = null;
        ComboMarketDataRequest reader = this;
        if (flag == 0) {
            if (reader.getMessageType() >= 4) {
                reader = this;
                primaryExchange = reader.readUpperField(steamClient);
            }
        } else {
            primaryExchange = reader.readUpperField(steamClient);
        }
        this.reqDesc.setExchange(exchange);
        // Below version 4 this sets the primary exchange to null explicitly.
        this.reqDesc.setPrimaryExchange(primaryExchange);
        this.reqDesc.setCurrency(this.readUpperField(steamClient));
        int legVersion = this.getMessageType();
        int legMinVersion = 2;
        legs: {
            if (flag == 0) {
                if (legVersion >= legMinVersion) {
                    this.reqDesc.setLocalSymbol(this.readUpperField(steamClient));
                }
                legVersion = this.getMessageType();
                if (flag != 0) {
                    break legs;
                }
                legMinVersion = 3;
            }
            if (legVersion >= legMinVersion) {
                // Legs are read only for a COMBO. A count of zero or less reads nothing and leaves
                // comboLegs null.
                legVersion = this.reqDesc.getSecType().equals(SecurityType.COMBO) ? 1 : 0;
                if (flag == 0) {
                    if (legVersion != 0) {
                        Object placeholder = null;
                        int nl = this.readIntField(steamClient);
                        int legIndex = 1;
                        do {
                            if (legIndex > nl) {
                                break;
                            }
                            legVersion = legIndex;
                            if (flag != 0) {
                                break legs;
                            }
                            if (legVersion == 1) {
                                this.comboLegs = new ExtendedCombo();
                            }
                            ComboLeg leg = new ComboLeg();
                            try {
                                // Each stream leg has four fields: conid, ratio, action and
                                // exchange. Any failure is reported as INVALID_COMBO_LEG with the
                                // 1-based leg number.
                                leg.setConid(this.readIntField(steamClient));
                                leg.setRatio(this.readIntField(steamClient));
                                leg.setAction(LegAction.parse(this.readField(steamClient)));
                                leg.setExchange(this.readField(steamClient));
                                this.comboLegs.addLeg(leg);
                            } catch (Exception ex) {
                                throw new InvalidRequestException(Messages.INVALID_COMBO_LEG.format(DateTimeTags.LEG, legIndex));
                            }
                            legIndex++;
                        } while (flag == 0);
                        legVersion = 0;
                    } else {
                        legVersion = 0;
                    }
                }
            } else {
                legVersion = 0;
            }
        }
        // The leg section always leaves legVersion at zero, so needsCombo starts as false and
        // stays false below version 8.
        int needsCombo = legVersion;
        int tailVersion = this.getMessageType();
        int tailMinVersion = 8;
        if (flag == 0) {
            if (tailVersion >= tailMinVersion) {
                // The boolean that readComboExtension returns becomes needsCombo; when it is true,
                // the final check requires a leg list.
                needsCombo = this.readComboExtension(steamClient, this.comboLegs) ? 1 : 0;
            }
            tailVersion = this.getMessageType();
            tailMinVersion = 6;
        }
        if (flag == 0) {
            if (tailVersion >= tailMinVersion) {
                this.torleRelList = this.readField(steamClient);
            }
            tailVersion = this.getMessageType();
            tailMinVersion = 7;
        }
        snapshotField: {
            if (flag == 0) {
                if (tailVersion >= tailMinVersion) {
                    this.snapshot = this.readBoolField(steamClient);
                }
                tailVersion = this.getMessageType();
                if (flag != 0) {
                    break snapshotField;
                }
                tailMinVersion = 8;
            }
            // Versions below 8 return here, so the leg-list check runs only when the combo
            // extension was read.
            if (tailVersion < tailMinVersion) {
                return;
            }
            tailVersion = needsCombo;
        }
        // A true extension result with no legs read fails with MISSING_COMBO.
        if (tailVersion != 0 && this.comboLegs == null) {
            throw new InvalidRequestException(Messages.MISSING_COMBO);
        }
    }

    /**
     * Lists the request's fields as text, in this order: message type, id, contract fields, then
     * the leg string only for a COMBO that has legs, then the tick list and snapshot flag. Conid
     * and primary exchange are not included. PriceRules formats the strike according to the
     * security type.
     */
    @Override
    protected Vector getFields() {
        Vector vr = new Vector();
        vr.add(Integer.toString(this.getMessageType()));
        vr.add(Integer.toString(this.getLastResult()));
        vr.add(this.reqDesc.getSymbol());
        vr.add(this.reqDesc.getSecType());
        vr.add(this.reqDesc.getExpiry());
        vr.add(PriceRules.format(this.reqDesc.getSecType(), this.reqDesc.getStrike()));
        vr.add(String.valueOf(this.reqDesc.getRight()));
        vr.add(this.reqDesc.getMultiplier());
        vr.add(this.reqDesc.getExchange());
        vr.add(this.reqDesc.getCurrency());
        vr.add(this.reqDesc.getLocalSymbol());
        boolean combo = this.reqDesc.getSecType().equals(SecurityType.COMBO);
        if (CheckBoxRenderer.controlFlag == 0) {
            if (combo && this.comboLegs != null) {
                vr.add(this.comboLegs.toString());
            }
            vr.add(this.torleRelList);
            vr.add(String.valueOf(this.snapshot));
        }
        return vr;
    }

    /**
     * Runs its checks in order: exchange present, contract fields, common fields, legs, generic
     * ticks, then the snapshot rate limit. The first failure throws ValidationException. It also
     * sets genericTicks and snapshotEnabled for onProcess.
     */
    @Override
    protected void validate() throws ValidationException {
        int flag = CheckBoxRenderer.controlFlag;
        ContractDescriptor toolTip = this.reqDesc;
        if (flag == 0) {
            if (Logger.isEmpty(toolTip.getExchange())) {
                throw new ValidationException("Please enter exchange");
            }
            toolTip = this.reqDesc;
        }
        SecurityType secType = toolTip.getSecType();
        ComboMarketDataRequest self = this;
        ComboMarketDataRequest target;
        comboCheck: {
            boolean combo;
            comboTest: {
                if (flag == 0) {
                    // With a conid, the other contract fields are checked only for a COMBO;
                    // without a conid they are always checked.
                    if (self.reqDesc.hasConid()) {
                        combo = SecurityType.COMBO.equals(secType);
                        if (flag != 0) {
                            break comboTest;
                        }
                        if (combo) {
                            self = this;
                            self.validateContractFields();
                        }
                    } else {
                        self = this;
                        self.validateContractFields();
                    }
                } else {
                    self.validateContractFields();
                }
                this.validateCommon();
                target = this;
                if (flag != 0) {
                    break comboCheck;
                }
                combo = target.reqDesc.getSecType().equals(SecurityType.COMBO);
            }
            if (combo) {
                // A COMBO with no leg list fails with MISSING_COMBO_LEGS before its legs can be
                // validated.
                ExtendedCombo legs = this.comboLegs;
                if (flag == 0) {
                    if (legs == null) {
                        throw new ValidationException(Messages.MISSING_COMBO_LEGS);
                    }
                    legs = this.comboLegs;
                }
                // A COMBO must have a leg list, and validate then checks the legs themselves.
                legs.validate();
            }
            target = this;
        }
        snapshotCheck: {
            int snap;
            tickCheck: {
                if (flag == 0) {
                    if (target.torleRelList != null) {
                        // GenericTicks.parse turns the list into ticks for this security type;
                        // further down, a null result means an illegal list.
                        this.genericTicks = GenericTicks.parse(this.torleRelList, this.reqDesc.getSecType());
                        boolean subscribe = GenericTicks.requiresSubscription(this.torleRelList);
                        // snapshotEnabled becomes true only when the list needs a subscription and
                        // fromCache is false. Example: a list that needs a subscription on a
                        // request from cache gives false, and a list that needs none gives false.
                        subscribeCheck: {
                            if (flag == 0) {
                                if (!subscribe) {
                                    subscribe = false;
                                    break subscribeCheck;
                                }
                                subscribe = this.fromCache;
                            }
                            if (flag == 0) {
                                if (!subscribe) {
                                    subscribe = true;
                                } else {
                                    subscribe = false;
                                }
                            }
                        }
                        this.snapshotEnabled = subscribe;
                        snap = this.snapshot ? 1 : 0;
                        if (flag == 0) {
                            ComboMarketDataRequest holder;
                            // A streaming request whose list could not be parsed fails; the
                            // message names the legal ticks for the security type.
                            if (snap == 0) {
                                holder = this;
                                if (flag == 0) {
                                    if (holder.genericTicks == null) {
                                        StringBuffer buffer = new StringBuffer("Incorrect generic tick list of ");
                                        buffer.append(this.torleRelList);
                                        buffer.append(".  Legal ones for (");
                                        buffer.append(this.reqDesc.getSecType());
                                        buffer.append(") are: ");
                                        buffer.append(GenericTicks.legalTicks(this.reqDesc.getSecType()));
                                        throw new ValidationException(buffer.toString());
                                    }
                                    holder = this;
                                }
                            } else {
                                holder = this;
                            }
                            snap = holder.snapshot ? 1 : 0;
                        }
                        if (flag != 0) {
                            break tickCheck;
                        }
                        // A snapshot may not carry generic ticks: a non-empty parsed set fails,
                        // while an empty or null one passes.
                        if (snap != 0) {
                            target = this;
                            if (flag == 0) {
                                if (target.genericTicks != null) {
                                    snap = this.genericTicks.size();
                                    if (flag != 0) {
                                        break tickCheck;
                                    }
                                    if (snap > 0) {
                                        throw new ValidationException(Messages.SNAPSHOT_WITH_GENERIC_TICKS);
                                    }
                                }
                                target = this;
                            }
                        } else {
                            target = this;
                        }
                    } else {
                        target = this;
                    }
                }
                if (flag != 0) {
                    break snapshotCheck;
                }
                // Without a tick list, only the snapshot flag carries on to the rate check.
                snap = target.snapshot ? 1 : 0;
            }
            // Streaming requests skip the snapshot limiter.
            if (snap == 0) {
                return;
            }
            target = this;
        }
        Transition limit = target.connection.getSnapshotLimiter();
        if (flag == 0) {
            // When the connection has no limiter, snapshot requests are not rate limited.
            if (limit == null) {
                return;
            }
            limit = this.connection.getSnapshotLimiter();
        }
        Transition checked = limit;
        // A failed tryAcquire rejects the request, and the message reports the limiter's limit and
        // its period in seconds.
        if (!checked.tryAcquire()) {
            throw new ValidationException("Snapshot requests limitation exceeded:" + checked.getLimit() + " per " + checked.getPeriod() + " second(s)");
        }
    }

    /**
     * Refuses a request id that is already active, prepares the client when the security type
     * needs it, and creates the subscription with the snapshot flag, ticks and subscribed state
     * that validate set. A non-COMBO contract is then served from the data cache or subscribed; a
     * COMBO goes to requestContractDetails. The active-request check throws before the try;
     * exceptions inside the try are logged and rethrown as RequestException with the same message.
     */
    @Override
    protected void onProcess() throws RequestException {
        int flag = CheckBoxRenderer.controlFlag;
        boolean busy = this.connection.isRequestActive(this.getLastResult());
        ComboMarketDataRequest self;
        prepare: {
            if (flag == 0) {
                if (busy) {
                    throw new RequestException(Messages.REQUEST_ACTIVE);
                }
                self = this;
                if (flag != 0) {
                    break prepare;
                }
                busy = self.reqDesc.getSecType().needsPrepare();
            }
            if (busy) {
                ClientApplication.getInstance().prepare();
            }
            self = this;
        }
        // The subscription is created for the request id before any data is looked up or
        // requested.
        OptionComputationSubscription subscriber = self.connection.createSubscription(this.getLastResult(), this.snapshot);
        subscriber.setGenericTicks(this.genericTicks);
        subscriber.setSubscribed(this.snapshotEnabled);
        try {
            ComboMarketDataRequest target = this;
            if (flag == 0) {
                if (target.reqDesc.getSecType() != SecurityType.COMBO) {
                    MarketDataListener listener = null;
                    ContractDescriptor actualDescriptor = this.getActualDescriptor();
                    // The cache lookup first tries the conid and exchange pair when the actual
                    // descriptor has a conid, then falls back to the whole actual descriptor.
                    ConidExchangePair pair = actualDescriptor.hasConid() ? new ConidExchangePair(actualDescriptor.getConid(), actualDescriptor.getExchange()) : null;
                    ErrorCodes result = pair != null ? this.getClient().getDataCache().find(pair) : null;
                    ErrorCodes found = result;
                    if (flag == 0) {
                        if (found == null) {
                            result = this.getClient().getDataCache().find(this.getActualDescriptor());
                        }
                        found = result;
                    }
                    cached: {
                        if (found != null) {
                            // Only a result that matches DataFilters.CACHED sends the CACHED_DATA
                            // message first. Every found result then goes through processMessage,
                            // and no listener is created.
                            if (DataFilters.CACHED.matches(result)) {
                                this.send(NewswireController.CACHED_DATA.of(result.getData()));
                            }
                            this.processMessage(result);
                            if (flag == 0) {
                                break cached;
                            }
                        }
                        // Nothing was found in the cache, so a MarketDataListener is created and
                        // subscribed for the contract.
                        listener = new MarketDataListener(this.connection, this.reqDesc, this);
                    }
                    if (listener != null) {
                        ClientApplication.getInstance().subscribe(this.reqDesc, listener);
                    }
                    this.logMessage("Requested market data.", 4);
                    if (flag == 0) {
                        return;
                    }
                }
                target = this;
            }
            // COMBO requests subscribe nothing here; the contract-details task takes them further.
            target.requestContractDetails();
            return;
        } catch (Exception e) {
            Logger.error(e);
            throw new RequestException(e.getMessage());
        }
    }

    /**
     * Starts ApplyFiltersTask for this descriptor, with a ComboSecDefCallback bound to this
     * request.
     */
    private void requestContractDetails() {
        ApplyFiltersTask.start(new ComboSecDefCallback(this), this.reqDesc, this);
    }

    /**
     * The parameter, not the fromCache field, decides the path: true sends a sec-def request for
     * the whole combo, false goes to the bag-data path.
     */
    private void requestComboData(boolean fromCache) {
        if (fromCache) {
            this.requestComboSecDefs();
            if (CheckBoxRenderer.controlFlag == 0) {
                return;
            }
        }
        this.requestBagData();
    }

    /**
     * Sends a sec-def request built from reqDesc with the type set to COMBO_SEC_DEF;
     * ComboValidationProcessor, given the leg list, receives the reply.
     */
    private void requestComboSecDefs() {
        this.logMessage("Make entire combo sec def requests.", 5);
        ComboValidationProcessor listener = new ComboValidationProcessor(this.connection, this, this.comboLegs);
        ContractDescriptor secDef = new ContractDescriptor(this.reqDesc);
        secDef.setSecType(SecurityType.COMBO_SEC_DEF);
        this.getClient().requestSecDefs(secDef, listener);
    }

    /**
     * Builds combo data from the legs. Cached sec defs are reused only when that data is complete,
     * the legs carry no underlying info and they are not smart. In every other case a
     * ComboValidationProcessor2 is subscribed for the descriptor. Needs comboLegs set, which
     * validate requires for a COMBO.
     */
    private void requestBagData() {
        int flag = CheckBoxRenderer.controlFlag;
        ComboValidationProcessor2 listener = null;
        this.logMessage("Processing mkt data request for BAG secType", 4);
        ComboData comboData = this.comboLegs.createComboData(this.reqDesc, false);
        reuse: {
            if (flag == 0) {
                ComboMarketDataRequest self;
                if (comboData.isComplete()) {
                    self = this;
                    if (flag == 0) {
                        if (self.comboLegs.getUnderlyingInfo() == null) {
                            self = this;
                            if (flag == 0) {
                                if (!self.comboLegs.isSmart()) {
                                    this.logMessage("Reuse cached combo sec defs.", 5);
                                    // The cached path subscribes nothing, so listener stays null
                                    // below.
                                    new CachedSecDefProcessor(this.connection, this, this.comboLegs).process();
                                    if (flag == 0) {
                                        break reuse;
                                    }
                                }
                                self = this;
                            }
                        } else {
                            self = this;
                        }
                    }
                } else {
                    self = this;
                }
                self.logMessage("Make entire combo sec def requests.", 5);
            }
            listener = new ComboValidationProcessor2(this.connection, this, this.comboLegs);
        }
        if (listener != null) {
            ClientApplication.getInstance().subscribe(this.reqDesc, listener);
        }
        this.logMessage("Requested market data.", 4);
    }

    /**
     * Decides which data warnings to report, then passes the result to the superclass exactly once
     * on every path. The delayed warning applies when the data is delayed, the display option does
     * not hide it, and the user option does not mark it shown. The feed warning applies when the
     * feed is limited, the exchange is restricted, and the feed warning is not yet marked shown.
     */
    @Override
    public void processMessage(ErrorCodes result) {
        int flag = CheckBoxRenderer.controlFlag;
        boolean shallWarn = result.getMarketDataState().isDelayed();
        delayedCheck: {
            if (flag == 0) {
                if (!shallWarn) {
                    shallWarn = false;
                    break delayedCheck;
                }
                shallWarn = this.getClient().getConfig().getDisplayOptions().isDelayedWarningHidden();
            }
            if (flag == 0) {
                if (shallWarn) {
                    shallWarn = false;
                    break delayedCheck;
                }
                shallWarn = this.getClient().getConfig().getUserOptions().isDelayedWarningShown();
            }
            if (flag == 0) {
                if (!shallWarn) {
                    shallWarn = true;
                } else {
                    shallWarn = false;
                }
            }
        }
        boolean delayedWarning = shallWarn;
        boolean feedWarning = this.getClient().getPermissions().isFeedLimited();
        feedCheck: {
            if (flag == 0) {
                if (!feedWarning) {
                    feedWarning = false;
                    break feedCheck;
                }
                feedWarning = result.getExchangeInfo().isRestricted();
            }
            if (flag == 0) {
                if (!feedWarning) {
                    feedWarning = false;
                    break feedCheck;
                }
                feedWarning = this.getClient().getConfig().getUserOptions().isFeedWarningShown();
            }
            if (flag == 0) {
                if (!feedWarning) {
                    feedWarning = true;
                } else {
                    feedWarning = false;
                }
            }
        }
        boolean showFeedWarning = feedWarning;
        boolean pending = delayedWarning;
        // Both warnings apply: one WARNING joins the limited-feed text with the delayed-data text
        // on a new line. Example: delayed data on a restricted exchange with a limited feed,
        // neither warning marked shown, gives this single message.
        if (flag == 0) {
            if (pending) {
                pending = showFeedWarning;
                if (flag == 0) {
                    if (pending) {
                        String mtInfo = DateTimeTags.LIMITED_FEED.format(new String[]{"\n" + DateTimeTags.DELAYED_DATA.text()});
                        // Warnings are reported under id -1 rather than under the request id.
                        this.connection.report(-1, NewswireController.WARNING.withText(mtInfo));
                        // Marking the feed warning as shown keeps later results from raising it
                        // again.
                        this.getClient().getConfig().getUserOptions().setFeedWarningShown(true);
                        if (flag == 0) {
                            super.processMessage(result);
                            return;
                        }
                    }
                    pending = delayedWarning;
                }
            } else {
                pending = delayedWarning;
            }
        }
        if (flag == 0) {
            if (pending) {
                // Only the delayed warning applies: a WARNING with the DELAYED_DATA tag.
                this.connection.report(-1, NewswireController.WARNING.withTag(DateTimeTags.DELAYED_DATA, new String[0]));
                if (flag == 0) {
                    super.processMessage(result);
                    return;
                }
            }
            pending = showFeedWarning;
        }
        if (pending) {
            // Only the feed warning applies: a NOTICE rather than a WARNING, with the limited-feed
            // text and no delayed part.
            this.connection.report(-1, NewswireController.NOTICE.withText(DateTimeTags.LIMITED_FEED.format(new String[]{""})));
            this.getClient().getConfig().getUserOptions().setFeedWarningShown(true);
        }
        super.processMessage(result);
    }

    @Override
    protected boolean isSnapshot() {
        return this.snapshot;
    }

    /**
     * The description holds the action, descriptor, legs and tick list; the snapshot flag and
     * fromCache are not part of it.
     */
    @Override
    protected String describe() {
        DescriptionBuilder dvh = new DescriptionBuilder(this);
        dvh.add("action", this.action);
        dvh.add("reqDesc", this.reqDesc);
        dvh.add("combo", this.comboLegs);
        dvh.add("torleRelList", this.torleRelList);
        return dvh.toString();
    }

    /**
     * Static access to requestComboData for other classes in the package. Its fromCache argument
     * picks the path and does not depend on the request's own fromCache field.
     */
    static void requestComboFor(ComboMarketDataRequest request, boolean fromCache) {
        request.requestComboData(fromCache);
    }
}
