/*
 * Each accessor here picks, per field, between the live value from the superclass and the frozen
 * top view held by the owner's market data. It uses the frozen top only when
 * RecordFlags.skipChecks is off and the owner reports FROZEN_TOP for that field's
 * SnapshotMarketData flag. Both the flag check and the frozen view lookup run on every call and
 * nothing is cached, so a change in the owner's state shows on the next read. Getters, validity
 * checks and text formatters of one field share a flag, so they switch source together.
 */
package jclient.record;

import java.util.TimeZone;

import jccp.MarketDataType;

import jclient.VolumeFormatType;

// Serves the owner's frozen top-of-book values for every field the owner reports as frozen.
class FilterSlideTransition extends HideFiltersTransition {
	/**
	 * Record asked on every call for the frozen flags and for the market data whose frozen top
	 * supplies the values; it is set once, in the constructor.
	 */
	final MarketDataRecord owner;

	/**
	 * The view is fetched again on each delegated call rather than stored, so it is whatever the
	 * owner's market data holds at that moment.
	 */
	private Transition frozenView() {
		return MarketDataRecord.getMarketData(this.owner).getFrozenTop();
	}

	/**
	 * True when the owner has the FROZEN_TOP market data type for the given field flag; with
	 * skipChecks off every accessor calls this before anything else.
	 */
	private boolean isFrozen( SnapshotMarketData data) {
		return this.owner.hasMarketDataType( MarketDataType.FROZEN_TOP, data);
	}

	/**
	 * finishColumnsTask goes only to the superclass; a null owner would fail on the first accessor
	 * call with skipChecks off, since isFrozen dereferences it.
	 */
	public FilterSlideTransition( MarketDataRecord owner, FinishColumnsTask finishColumnsTask) {
		super( finishColumnsTask);
		this.owner = owner;
	}

	@Override
	public double getAskPrice() {
		// With skipChecks true the live value comes back without asking the owner; otherwise the
		// frozen view answers only if FROZEN_ASK_PRICE is set. Every accessor below makes this
		// same two-way choice.
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_ASK_PRICE) ? super.getAskPrice() : frozenView().getAskPrice();
	}

	@Override
	public double getAskPriceAlt() {
		// The alternate ask price has no flag of its own and follows FROZEN_ASK_PRICE, so it
		// always comes from the same source as getAskPrice.
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_ASK_PRICE) ? super.getAskPriceAlt() : frozenView().getAskPriceAlt();
	}

	@Override
	public double getLastPrice() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_LAST_PRICE) ? super.getLastPrice() : frozenView().getLastPrice();
	}

	@Override
	public double getLastFxPrice() {
		// The FX last price has its own flag, so it can stay live while getLastPrice is frozen, or
		// the reverse.
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_LAST_FX_PRICE) ? super.getLastFxPrice() : frozenView().getLastFxPrice();
	}

	@Override
	public double getLowPrice() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_LOW_PRICE) ? super.getLowPrice() : frozenView().getLowPrice();
	}

	@Override
	public double getHighPrice() {
		// The high price and its text follow FROZEN_HIGH_PRICE.
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_HIGH_PRICE) ? super.getHighPrice() : frozenView().getHighPrice();
	}

	@Override
	public double getOpenPrice() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_OPEN_PRICE) ? super.getOpenPrice() : frozenView().getOpenPrice();
	}

	@Override
	public double getClosePrice() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_CLOSE_PRICE) ? super.getClosePrice() : frozenView().getClosePrice();
	}

	@Override
	public double getMarketPrice() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_MARKET_PRICE) ? super.getMarketPrice() : frozenView().getMarketPrice();
	}

	@Override
	public int getLastSize() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_LAST_SIZE) ? super.getLastSize() : frozenView().getLastSize();
	}

	@Override
	public long getVolume() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_VOLUME) ? super.getVolume() : frozenView().getVolume();
	}

	@Override
	public long getVolumeFx() {
		// FX volume has its own flag, separate from FROZEN_VOLUME, so plain and FX volume can come
		// from different sources.
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_VOLUME_FX) ? super.getVolumeFx() : frozenView().getVolumeFx();
	}

	@Override
	public int getAskSize() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_ASK_SIZE) ? super.getAskSize() : frozenView().getAskSize();
	}

	@Override
	public int getBidSize() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_BID_SIZE) ? super.getBidSize() : frozenView().getBidSize();
	}

	@Override
	public int getVolumeCount() {
		// The volume count has no flag of its own and follows FROZEN_VOLUME, as do hasVolume and
		// formatVolume, so count, presence and text come from the same source as getVolume.
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_VOLUME) ? super.getVolumeCount() : frozenView().getVolumeCount();
	}

	@Override
	public boolean hasVolume() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_VOLUME) ? super.hasVolume() : frozenView().hasVolume();
	}

	@Override
	public int getBidEligible() {
		// Bid and ask eligibility are gated separately, by FROZEN_BID_ELIGIBLE and
		// FROZEN_ASK_ELIGIBLE.
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_BID_ELIGIBLE) ? super.getBidEligible() : frozenView().getBidEligible();
	}

	@Override
	public int getAskEligible() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_ASK_ELIGIBLE) ? super.getAskEligible() : frozenView().getAskEligible();
	}

	@Override
	public String getBidExchange() {
		// The exchange strings have their own per-side flags, apart from the price and size flags
		// of that side.
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_BID_EXCHANGE) ? super.getBidExchange() : frozenView().getBidExchange();
	}

	@Override
	public String getAskExchange() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_ASK_EXCHANGE) ? super.getAskExchange() : frozenView().getAskExchange();
	}

	@Override
	public double getBidYield() {
		// Each of the three yields has its own flag, separate from the matching price flag.
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_BID_YIELD) ? super.getBidYield() : frozenView().getBidYield();
	}

	@Override
	public double getAskYield() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_ASK_YIELD) ? super.getAskYield() : frozenView().getAskYield();
	}

	@Override
	public double getLastYield() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_LAST_YIELD) ? super.getLastYield() : frozenView().getLastYield();
	}

	@Override
	public boolean hasAskPrice() {
		// Presence of an ask price follows FROZEN_ASK_PRICE, as do getAskPrice and
		// isAskPriceValid, so presence and value agree on their source.
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_ASK_PRICE) ? super.hasAskPrice() : frozenView().hasAskPrice();
	}

	@Override
	public boolean hasBidPrice() {
		// Gated by the bid-price flag, so the answer reflects the bid side from whichever source
		// is chosen.
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_BID_PRICE) ? super.hasBidPrice() : frozenView().hasBidPrice();
	}

	@Override
	public boolean isAskPriceValid() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_ASK_PRICE) ? super.isAskPriceValid() : frozenView().isAskPriceValid();
	}

	@Override
	public boolean isBidPriceValid() {
		// Bid validity follows FROZEN_BID_PRICE, as do hasBidPrice, getBidPriceNow and
		// getBidPriceText.
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_BID_PRICE) ? super.isBidPriceValid() : frozenView().isBidPriceValid();
	}

	@Override
	public boolean isLastPriceValid() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_LAST_PRICE) ? super.isLastPriceValid() : frozenView().isLastPriceValid();
	}

	@Override
	public boolean isClosePriceValid() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_CLOSE_PRICE) ? super.isClosePriceValid() : frozenView().isClosePriceValid();
	}

	@Override
	public boolean isDayHighValid() {
		// Gated by FROZEN_HIGHEST_PRICE_FOR_THE_DAY, while getHighPrice and getHighPriceText use
		// FROZEN_HIGH_PRICE; isDayLowValid likewise uses FROZEN_LOWEST_PRICE_FOR_THE_DAY, not
		// FROZEN_LOW_PRICE.
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_HIGHEST_PRICE_FOR_THE_DAY) ? super.isDayHighValid() : frozenView().isDayHighValid();
	}

	@Override
	public boolean isDayLowValid() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_LOWEST_PRICE_FOR_THE_DAY) ? super.isDayLowValid() : frozenView().isDayLowValid();
	}

	@Override
	public boolean isCloseValid() {
		// Shares FROZEN_CLOSE_PRICE with isClosePriceValid, getClosePrice and getClosePriceText.
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_CLOSE_PRICE) ? super.isCloseValid() : frozenView().isCloseValid();
	}

	@Override
	public boolean isOpenValid() {
		// Shares FROZEN_OPEN_PRICE with getOpenPrice.
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_OPEN_PRICE) ? super.isOpenValid() : frozenView().isOpenValid();
	}

	@Override
	public double getAskPriceNow() {
		// The current ask and bid prices use the same per-side price flags as the other price
		// accessors.
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_ASK_PRICE) ? super.getAskPriceNow() : frozenView().getAskPriceNow();
	}

	@Override
	public double getBidPriceNow() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_BID_PRICE) ? super.getBidPriceNow() : frozenView().getBidPriceNow();
	}

	@Override
	public String formatVolume( VolumeFormatType volumeFormatType) {
		// The format type is passed unchanged to whichever source is chosen.
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_VOLUME) ? super.formatVolume( volumeFormatType) : frozenView().formatVolume( volumeFormatType);
	}

	@Override
	public String formatVolumeFx( VolumeFormatType volumeFormatType) {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_VOLUME_FX) ? super.formatVolumeFx( volumeFormatType) : frozenView().formatVolumeFx( volumeFormatType);
	}

	@Override
	public String getAskPriceText() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_ASK_PRICE) ? super.getAskPriceText() : frozenView().getAskPriceText();
	}

	@Override
	public String getAskSizeText() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_ASK_SIZE) ? super.getAskSizeText() : frozenView().getAskSizeText();
	}

	@Override
	public String getBidPriceText() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_BID_PRICE) ? super.getBidPriceText() : frozenView().getBidPriceText();
	}

	@Override
	public String getBidSizeText() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_BID_SIZE) ? super.getBidSizeText() : frozenView().getBidSizeText();
	}

	@Override
	public String getClosePriceText() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_CLOSE_PRICE) ? super.getClosePriceText() : frozenView().getClosePriceText();
	}

	@Override
	public String getLastPriceText() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_LAST_PRICE) ? super.getLastPriceText() : frozenView().getLastPriceText();
	}

	@Override
	public String getLastPriceLabel() {
		// The last price label follows FROZEN_LAST_PRICE, as do getLastPriceText, hasLastPrice and
		// isLastPriceValid.
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_LAST_PRICE) ? super.getLastPriceLabel() : frozenView().getLastPriceLabel();
	}

	@Override
	public String getHighPriceText() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_HIGH_PRICE) ? super.getHighPriceText() : frozenView().getHighPriceText();
	}

	@Override
	public String getLowPriceText() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_LOW_PRICE) ? super.getLowPriceText() : frozenView().getLowPriceText();
	}

	@Override
	public String getLastSizeText() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_LAST_SIZE) ? super.getLastSizeText() : frozenView().getLastSizeText();
	}

	@Override
	public String formatPriceChange(ChangeMode changeMode) {
		// The change mode is passed unchanged; price change, change since open and gap each have
		// their own flag.
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_PRICE_CHANGE) ? super.formatPriceChange( changeMode) : frozenView().formatPriceChange( changeMode);
	}

	@Override
	public String formatPriceChangeSinceOpen(ChangeMode changeMode) {
		// Gated by the since-open flag, so the text is the price change since open from the
		// chosen source.
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_PRICE_CHANGE_SINCE_OPEN) ? super.formatPriceChangeSinceOpen( changeMode) : frozenView().formatPriceChangeSinceOpen( changeMode);
	}

	@Override
	public String formatPriceGap(ChangeMode changeMode) {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_PRICE_GAP) ? super.formatPriceGap( changeMode) : frozenView().formatPriceGap( changeMode);
	}

	@Override
	public long getLastTimestamp() {
		// The raw timestamp and formatLastTimestamp share FROZEN_LAST_TIMESTAMP, so formatting
		// never mixes sources.
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_LAST_TIMESTAMP) ? super.getLastTimestamp() : frozenView().getLastTimestamp();
	}

	@Override
	public String formatLastTimestamp( TimeZone timeZone) {
		// The time zone is passed unchanged to whichever source is chosen.
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_LAST_TIMESTAMP) ? super.formatLastTimestamp( timeZone) : frozenView().formatLastTimestamp( timeZone);
	}

	@Override
	public boolean hasLastPrice() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_LAST_PRICE) ? super.hasLastPrice() : frozenView().hasLastPrice();
	}

	@Override
	public boolean hasLastAttributes() {
		// Presence and value of the last attributes share FROZEN_LAST_ATTRIBUTES.
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_LAST_ATTRIBUTES) ? super.hasLastAttributes() : frozenView().hasLastAttributes();
	}

	@Override
	public int getLastAttributes() {
		return RecordFlags.skipChecks || !isFrozen( SnapshotMarketData.FROZEN_LAST_ATTRIBUTES) ? super.getLastAttributes() : frozenView().getLastAttributes();
	}
}
