/*
 * Holds a fixed table of hotkey entries and filters it into a per-context list. buildHotkeys runs
 * once, when the class is initialized. It tags each entry with an int of context bits, may append
 * toolbar-extension entries, and sorts the result with ORDER_BY_PRIORITY into ALL_HOTKEYS, which
 * every instance shares. An instance is itself a Vector: it stores a required-bits contextMask and
 * an allowAll switch, starts empty, and fills only when refresh() is called. refresh() keeps each
 * entry whose flags contain every bit of contextMask and that passes acceptsHotkey, so the result
 * also depends on ClientApplication and AccountGuard state at the moment of the call.
 */
package pelbetec;

import feature.calendars.ShowCorporateEarningsAction;
import feature.calendars.ShowEconomicEventsCalendarAction;
import feature.hedging.AttachBetaHedgeAction;
import feature.hedging.AttachDeltaHedgeAction;
import feature.hedging.AttachFxHedgeAction;
import feature.hedging.AttachPairTradeAction;
import feature.oats.action.AbstractOatsHotkey;
import feature.oats.action.DeleteOatsReportHotkey;
import feature.oats.action.ModifyOatsReportHotkey;
import feature.oats.action.NewOatsReportHotkey;
import feature.oats.action.RefreshOatsReportsHotkey;
import feature.oats.action.RouteReportToIBHotkey;
import feature.selector.SelectorConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

import ibgconnect.ConnectStatus;

import jalrotor.AccountGuard;

import jclient.ApplicationMode;
import jclient.ClientApplication;
import jclient.td.ToolbarExtensions;

import jfa.ModDefFAParams;

import jfix.InstrumentInfo;

import pelbetec.fx.ChangeCellContractAction;
import pelbetec.fx.ClearTradingCellAction;

import trader.alert.action.ActivateAlertHotkey;
import trader.alert.action.ClearAlertsHotkey;
import trader.alert.action.DeactivateAlertHotkey;
import trader.alert.action.DeleteAlertHotkey;
import trader.alert.action.DuplicateAlertHotkey;
import trader.alert.action.NewAlertHotkey;
import trader.alert.action.SaveAlertHotkey;
import trader.common.tag.DateTimeTags;
import trader.option.action.AddUnderlyingHotkey;
import trader.option.action.CreateDNSpxComboHotkey;
import trader.option.action.DeleteUnderlyingHotkey;
import trader.option.action.QueryHotkeyAction;

/**
 * A Vector of HotkeyEntry which applies all logic for filtering
 * desired Hotkeys
 */
public class HotkeyRegistry
		extends Vector {
	/**
	 * Zero flags: used as a context mask it requires no bits, so matchesMask(flags, NO_FLAGS) is
	 * true for any flags and every entry passes the mask test.
	 */
	public static final int NO_FLAGS = 0;
	/**
	 * Each BIT_n equals 1 << n, so numbering starts at bit 1: BIT_1 is 2, BIT_5 is 1 << 5 = 32,
	 * and the value 1 (bit 0) has no constant here.
	 */
	public static final int BIT_1 = 2;
	public static final int BIT_2 = 4;
	public static final int BIT_3 = 8;
	public static final int BIT_4 = 16;
	public static final int BIT_5 = 32;
	public static final int BIT_6 = 64;
	public static final int BIT_7 = 128;
	public static final int BIT_8 = 256;
	public static final int BIT_9 = 512;
	public static final int BIT_10 = 1024;
	public static final int BIT_11 = 2048;
	public static final int BIT_12 = 4096;
	public static final int BIT_13 = 8192;
	public static final int BIT_14 = 16384;
	public static final int BIT_15 = 32768;
	public static final int BIT_16 = 65536;
	public static final int BIT_17 = 131072;
	public static final int BIT_18 = 262144;
	public static final int BIT_19 = 524288;
	public static final int BIT_20 = 1048576;
	public static final int BIT_21 = 2097152;
	public static final int BIT_22 = 4194304;
	public static final int BIT_23 = 8388608;
	public static final int BIT_24 = 16777216;
	public static final int BIT_25 = 33554432;
	public static final int BIT_26 = 67108864;
	public static final int BIT_27 = 134217728;
	public static final int BIT_28 = 268435456;
	public static final int BIT_29 = 536870912;
	public static final int BIT_30 = 1073741824;
	/**
	 * Bit 31, the int sign bit; there is no BIT_31 name, and this value is negative, but
	 * matchesMask still tests it correctly because it compares bit patterns with & and ==.
	 */
	public static final int SIGN_BIT = Integer.MIN_VALUE;
	/**
	 * PAIR_MASK_6 is BIT_1 | BIT_2 (2 + 4) and PAIR_MASK_24 is BIT_3 | BIT_4 (8 + 16), so together
	 * they make 30, the same four bits that separate MASK_30583264 from MASK_30583294.
	 */
	public static final int PAIR_MASK_6 = 6;
	public static final int PAIR_MASK_24 = 24;
	/**
	 * 62 = 2 + 4 + 8 + 16 + 32, that is BIT_1 through BIT_5, the same value that many entries
	 * below spell out as BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5.
	 */
	private static final int BIT_MASK_62 = 62;
	/**
	 * Bit composition: BIT_5, BIT_6, BIT_7, BIT_8, BIT_11, BIT_13, BIT_15, BIT_17, BIT_20, BIT_22,
	 * BIT_23 and BIT_24. None of BIT_1 to BIT_4, BIT_9, BIT_10 or BIT_12 is set, which is why the
	 * ORs and XORs below add or remove exactly one bit each.
	 */
	public static final int MASK_30583264 = 30583264;
	/**
	 * MASK_30583264 | 30: the low five bits of MASK_30583264 are clear, so adding BIT_1 through
	 * BIT_4 gives 30583264 + 30 = 30583294.
	 */
	public static final int MASK_30583294 = 30583294;
	/**
	 * MASK_30583294 | BIT_9: BIT_9 (512) is not set in MASK_30583294, so 30583294 + 512 =
	 * 30583806, and the two masks differ in that bit alone.
	 */
	public static final int MASK_30583806 = 30583806;

	/**
	 * Must stay declared above ALL_HOTKEYS. Static fields initialize in textual order, so if it
	 * came later, buildHotkeys would pass null to Arrays.sort, which then falls back to natural
	 * ordering.
	 */
	public static final Comparator ORDER_BY_PRIORITY = new PriorityComparator();
	public static final Comparator ORDER_BY_NAME = new NameComparator();
	/**
	 * Built and sorted once, during class initialization, and shared by every HotkeyRegistry.
	 * refresh() only reads it, so a table change needs a new class load, not a new instance.
	 */
	public static final HotkeyEntry[] ALL_HOTKEYS = buildHotkeys();
	/**
	 * Required bits: refresh keeps an entry only when its context flags contain all of these bits.
	 * Nothing in this class changes the value after construction.
	 */
	private int contextMask;
	/**
	 * When false, acceptsHotkey starts any entry carrying BIT_16 as rejected. When true, BIT_16
	 * has no effect and the other checks still apply.
	 */
	private boolean allowAll;

	/**
	 * Collects every entry into a list, converts it to an array and sorts it by priority. Each
	 * first argument is the entry's context flags, matched later against a registry's required
	 * contextMask. List order matters only for entries that compare equal under ORDER_BY_PRIORITY,
	 * because the object sort keeps their relative order.
	 */
	private static HotkeyEntry[] buildHotkeys() {
		ArrayList<HotkeyEntry> hotkeys = new ArrayList<>();
		// XOR toggles a bit. BIT_11 is set in MASK_30583294, so this clears it: 30583294 - 2048 =
		// 30581246. Every XOR below likewise removes a bit that its mask already has. Applied to a
		// mask lacking the bit, XOR would add it instead.
		hotkeys.add(new HotkeyEntry(MASK_30583294 ^ BIT_11,
				"Buy", HotkeyCategory.ORDER_ENTRY, BuyAction.class, SelectorConstants.DEFAULT));
		// Shares the name "Buy" with the entry above; BIT_11 tells them apart. Flags here are 30 +
		// 2048 = 2078. For contextMask BIT_11, 2078 & 2048 == 2048 keeps this entry, while
		// 30581246 & 2048 == 0 drops BuyAction. For contextMask BIT_1, both pass the mask test.
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_11,
				"Buy", HotkeyCategory.ORDER_ENTRY, DefaultBuyAction.class, SelectorConstants.DEFAULT, ApplicationMode.TRADING, new Class[]{BuyAction.class}));
		hotkeys.add(new HotkeyEntry(MASK_30583294,
				DateTimeTags.CREATE_BUY_TICKET.getText(), HotkeyCategory.ORDER_ENTRY, CreateTicketAction.CreateBuyTicketAction.class, SelectorConstants.TICKETS));
		hotkeys.add(new HotkeyEntry(MASK_30583294,
				ShowHotkeyPopup.HOTKEY_NAME, HotkeyCategory.GENERAL, ShowHotkeyPopup.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA));
		// BIT_24 and BIT_6 are both set in MASK_30583294, so XOR with their union clears the two
		// together. A context requiring either bit drops this entry.
		hotkeys.add(new HotkeyEntry(MASK_30583294 ^ (BIT_24 | BIT_6),
				"Order_a_Product", HotkeyCategory.ORDER_ENTRY, CreateContractOrderAction.class, SelectorConstants.DEFAULT));
		// These five bits equal 62. A context requiring any bit outside BIT_1 to BIT_5, such as
		// BIT_9 or BIT_24, excludes the entry.
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				"Merger_Arbitrage_Combo", HotkeyCategory.TRADING_TOOLS, OpenArbitrageComboAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				"Open_Mass_Combo", HotkeyCategory.TRADING_TOOLS, OpenComboDialogAction.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		// Mirror of the first Buy pair: SellAction lacks BIT_11, and DefaultSellAction on the next
		// entry carries it.
		hotkeys.add(new HotkeyEntry(MASK_30583294 ^ BIT_11,
				"Sell", HotkeyCategory.ORDER_ENTRY, SellAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_11,
				"Sell", HotkeyCategory.ORDER_ENTRY, DefaultSellAction.class, SelectorConstants.DEFAULT, ApplicationMode.TRADING, new Class[]{SellAction.class}));
		hotkeys.add(new HotkeyEntry(MASK_30583294,
				DateTimeTags.CREATE_SELL_TICKET.getText(), HotkeyCategory.ORDER_ENTRY, CreateTicketAction.CreateSellTicketAction.class, SelectorConstants.TICKETS));
		// Clear BIT_24, then add BIT_9 and BIT_10, neither of them present before: 30583294 -
		// 16777216 + 512 + 1024 = 13807614. A context requiring BIT_10 keeps these attached-order
		// entries but drops plain MASK_30583294 entries.
		hotkeys.add(new HotkeyEntry((MASK_30583294 ^ BIT_24) | BIT_9 | BIT_10,
				"Add_Target_Limit_Order", HotkeyCategory.ORDER_ENTRY, TargetLimitOrderAction.class, SelectorConstants.ATTACHED_ORDERS));
		hotkeys.add(new HotkeyEntry((MASK_30583294 ^ BIT_24) | BIT_9 | BIT_10,
				"Add_Target_Relative_Order", HotkeyCategory.ORDER_ENTRY, TargetRelativeOrderAction.class, SelectorConstants.ATTACHED_ORDERS));
		hotkeys.add(new HotkeyEntry((MASK_30583294 ^ BIT_24) | BIT_9 | BIT_10,
				"Add_Auto_Stop_Order", HotkeyCategory.ORDER_ENTRY, AutoStopAction.class, SelectorConstants.ATTACHED_ORDERS));
		hotkeys.add(new HotkeyEntry((MASK_30583294 ^ BIT_24) | BIT_9 | BIT_10,
				"Add_Stop_Limit_Order", HotkeyCategory.ORDER_ENTRY, AutoStopLimitAction.class, SelectorConstants.ATTACHED_ORDERS));
		// Narrow mask: 32 + 128 + 8192 = 8352. A context of BIT_5 | BIT_13 (8224) matches, since
		// 8352 & 8224 == 8224. A context of BIT_1 does not, because bit 1 is absent.
		hotkeys.add(new HotkeyEntry(BIT_5 | BIT_7 | BIT_13,
				"Add_Auto_Combo_Lmt_Order", HotkeyCategory.ORDER_ENTRY, AutoComboLmtAction.class, SelectorConstants.SPREAD_TRADER));
		hotkeys.add(new HotkeyEntry(BIT_5 | BIT_7 | BIT_13,
				"Add_Auto_Combo_Mkt_Order", HotkeyCategory.ORDER_ENTRY, AutoComboMktAction.class, SelectorConstants.SPREAD_TRADER));
		hotkeys.add(new HotkeyEntry((MASK_30583294 ^ BIT_24) | BIT_9 | BIT_10,
				"Append_Bracket_Orders", HotkeyCategory.ORDER_ENTRY, AppendBracketOrdersAction.class, SelectorConstants.ATTACHED_ORDERS));
		hotkeys.add(new HotkeyEntry((MASK_30583294 ^ BIT_24) | BIT_9 | BIT_10,
				"Add_Trailing_Stop_Order", HotkeyCategory.ORDER_ENTRY, TrailingStopAction.class, SelectorConstants.ATTACHED_ORDERS));
		// MASK_30583806 differs from MASK_30583294 only by BIT_9, so a context requiring BIT_9
		// keeps Increase, Decrease and Cleanup but drops entries built on MASK_30583294 alone.
		hotkeys.add(new HotkeyEntry(MASK_30583806,
				"Increase_price_or_size", HotkeyCategory.ORDER_MODIFICATION, IncreaseAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(MASK_30583806,
				"Decrease_price_or_size", HotkeyCategory.ORDER_MODIFICATION, DecreaseAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(MASK_30583294 ^ BIT_24,
				OrderTicketAction.HOTKEY_NAME, HotkeyCategory.ORDER_MODIFICATION, OrderTicketAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(MASK_30583294 ^ BIT_24,
				ClosePositionAction.HOTKEY_NAME, HotkeyCategory.ORDER_ENTRY, ClosePositionAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				ClosePagePositionsAction.HOTKEY_NAME, HotkeyCategory.ORDER_ENTRY, ClosePagePositionsAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				TransmitPageAction.HOTKEY_NAME, HotkeyCategory.ORDER_MODIFICATION, TransmitPageAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(MASK_30583294 ^ BIT_24,
				ReversePositionAction.HOTKEY_NAME, HotkeyCategory.ORDER_ENTRY, ReversePositionAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(MASK_30583806,
				"Cleanup_orders", HotkeyCategory.ORDER_CANCELLATION, RemoveOrdersAction.class, SelectorConstants.DEFAULT));
		// BIT_15 is already part of MASK_30583294, so this value equals MASK_30583806 ^ BIT_24:
		// BIT_24 removed, BIT_9 added.
		hotkeys.add(new HotkeyEntry((MASK_30583294 ^ BIT_24) | BIT_9 | BIT_15,
				"Transmit_order", HotkeyCategory.ORDER_MODIFICATION, TransmitAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				AddSymbolAction.HOTKEY_NAME, HotkeyCategory.GENERAL, AddSymbolAction.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA));
		hotkeys.add(new HotkeyEntry(MASK_30583294,
				ModifyOrderTypeAction.HOTKEY_NAME, HotkeyCategory.ORDER_MODIFICATION, ModifyOrderTypeAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(MASK_30583294,
				ModifyTIFAction.HOTKEY_NAME, HotkeyCategory.ORDER_MODIFICATION, ModifyTIFAction.class, SelectorConstants.DEFAULT));
		// BIT_12 (4096) is not in MASK_30583806, so Cancel_All_Orders passes contexts requiring
		// BIT_12, and so does TransmitAllAction further down.
		hotkeys.add(new HotkeyEntry(MASK_30583806 | BIT_12,
				"Cancel_All_Orders", HotkeyCategory.ORDER_CANCELLATION, CancelAllOrdersAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_6,
				"Recenter", HotkeyCategory.LADDER, RecenterAction.class,
				SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_6,
				"Increase_Order_Size", HotkeyCategory.LADDER, IncreaseSizeAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_6,
				"Decrease_Order_Size", HotkeyCategory.LADDER, DecreaseSizeAction.class, SelectorConstants.DEFAULT));
		// PAIR_MASK_6 | PAIR_MASK_24 restores the 30 low bits that MASK_30583264 lacks, so this
		// equals MASK_30583294 ^ BIT_24.
		hotkeys.add(new HotkeyEntry((MASK_30583264 ^ BIT_24) | PAIR_MASK_6 | PAIR_MASK_24,
				DateTimeTags.UPDATE_PRICES, HotkeyCategory.ORDER_MODIFICATION, UpdatePricesAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(MASK_30583294,
				DateTimeTags.MODIFY_PRICE, HotkeyCategory.ORDER_MODIFICATION, ModifyPriceAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(MASK_30583294,
				DateTimeTags.REVERSE_ORDER, HotkeyCategory.ORDER_MODIFICATION, ReverseOrderAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry((MASK_30583264 ^ BIT_24) | PAIR_MASK_6 | PAIR_MASK_24,
				DateTimeTags.DEACTIVATE.getText(), HotkeyCategory.ORDER_CANCELLATION, DeactivateAction.class, SelectorConstants.DEACTIVATION));
		// MASK_30583264 alone has none of BIT_1 to BIT_4, so any context requiring one of those
		// bits excludes this entry.
		hotkeys.add(new HotkeyEntry(MASK_30583264,
				DateTimeTags.SAVE_ORDER.getText(), HotkeyCategory.ORDER_MODIFICATION, SaveOrderAction.class, SelectorConstants.DEACTIVATION));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				DeactivatePageAction.HOTKEY_NAME, HotkeyCategory.ORDER_CANCELLATION, DeactivatePageAction.class, SelectorConstants.DEACTIVATION));
		// CancelAction is registered twice, here under ORDER_CANCELLATION and on the next entry
		// under PAGE_EDITING. acceptsHotkey tells them apart by category.
		hotkeys.add(new HotkeyEntry(MASK_30583806,
				DateTimeTags.CANCEL, HotkeyCategory.ORDER_CANCELLATION, CancelAction.class, SelectorConstants.DEFAULT));
		// In TRADING mode acceptsHotkey rejects this PAGE_EDITING CancelAction entry, so only the
		// order-cancellation entry above can remain.
		hotkeys.add(new HotkeyEntry(MASK_30583806,
				DateTimeTags.CANCEL_EDIT, HotkeyCategory.PAGE_EDITING, CancelAction.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA));
		hotkeys.add(new HotkeyEntry(MASK_30583294,
				"ChangeToMarket", HotkeyCategory.ORDER_MODIFICATION, ChangeOrderToMarketAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				"Jump_to_Rapid_Order_Entry", HotkeyCategory.GENERAL, RapidOrderAction.class, SelectorConstants.RAPID_ORDER_ENTRY));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				"Rapid_buy", HotkeyCategory.RAPID_ORDER, RapidBuyAction.class, SelectorConstants.RAPID_ORDER_ENTRY));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				"Rapid_sell", HotkeyCategory.RAPID_ORDER, RapidSellAction.class, SelectorConstants.RAPID_ORDER_ENTRY));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				InsertBlankRowAction.HOTKEY_NAME, HotkeyCategory.PAGE_EDITING, InsertBlankRowAction.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				"PageTickerEditCut", HotkeyCategory.PAGE_EDITING, PageEditCut.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				"PageTickerEditCopy", HotkeyCategory.PAGE_EDITING, PageEditCopy.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				"PageTickerEditPaste", HotkeyCategory.PAGE_EDITING, PageEditPaste.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		// Unlike the neighbouring rapid-order entries, bit 1 is absent, so a context requiring
		// BIT_1 drops Rapid_sell_short but keeps Rapid_buy and Rapid_sell.
		hotkeys.add(new HotkeyEntry(BIT_2 | BIT_3 | BIT_4 | BIT_5,
				"Rapid_sell_short", HotkeyCategory.RAPID_ORDER, RapidSShortAction.class, SelectorConstants.RAPID_ORDER_ENTRY));

		// Explicit eleven-bit set. The entry two lines down carries the same bits, while
		// Show_Book_Trader swaps BIT_6 for BIT_8, so contexts requiring BIT_6 or BIT_8 split them.
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5 | BIT_6 | BIT_7 | BIT_9 | BIT_13 | BIT_15 | BIT_24,
				DateTimeTags.MARKET_DEPTH.getText(), HotkeyCategory.TRADING_TOOLS, MarketDepthAction.class, SelectorConstants.MARKET_DEPTH));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5 | BIT_6 | BIT_7 | BIT_9 | BIT_13 | BIT_15 | BIT_24,
				DateTimeTags.AGGREGATE_BOOK.getText(), HotkeyCategory.TRADING_TOOLS, ShowAggBookAction.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5 | BIT_7 | BIT_8 | BIT_9 | BIT_13 | BIT_15 | BIT_24,
				"Show_Book_Trader", HotkeyCategory.TRADING_TOOLS, BookTraderAction.class, SelectorConstants.BOOK_TRADER, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5 | BIT_7 | BIT_24,
				"Add_to_Blotter", HotkeyCategory.TRADING_TOOLS, OpenBlotterAction.class, SelectorConstants.TICKETS));
		// Equivalent to MASK_30583294 ^ BIT_7, because the pair masks add back BIT_1 to BIT_4.
		hotkeys.add(new HotkeyEntry((MASK_30583264 ^ BIT_7) | PAIR_MASK_6 | PAIR_MASK_24,
				"Show_Option_Trader", HotkeyCategory.TRADING_TOOLS, OptionTraderAction.class, SelectorConstants.OPTION_TRADER, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5 | BIT_24,
				"Show_Basket", HotkeyCategory.TRADING_TOOLS, ShowBasketAction.class, SelectorConstants.BASKET));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5 | BIT_24,
				"Show_IndexTrader", HotkeyCategory.TRADING_TOOLS, ShowIndexAction.class, SelectorConstants.INDEX_TRADER));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				"Show_Market_Scanner", HotkeyCategory.TRADING_TOOLS, ShowMarketScannerAction.class, SelectorConstants.MARKET_SCANNER, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry((MASK_30583264 ^ BIT_13) | PAIR_MASK_6 | PAIR_MASK_24,
				"Show_Spread_Trader", HotkeyCategory.TRADING_TOOLS, ShowSpreadTraderAction.class, SelectorConstants.SPREAD_TRADER));
		// Clears BIT_7, BIT_13, BIT_15 and BIT_24 (41088 + 16777216), then adds BIT_9 and the 30
		// low bits: 30583264 - 16818304 + 512 + 30 = 13765502.
		hotkeys.add(new HotkeyEntry((MASK_30583264 ^ (BIT_7 | BIT_13 | BIT_15 | BIT_24)) | BIT_9 | PAIR_MASK_6 | PAIR_MASK_24,
				ShowArbitrageMeterAction.HOTKEY_NAME, HotkeyCategory.TRADING_TOOLS, ShowArbitrageMeterAction.class, SelectorConstants.ARBITRAGE_METER));
		hotkeys.add(new HotkeyEntry(MASK_30583806 | BIT_10,
				"Show_Account_Information", HotkeyCategory.GENERAL, ShowAccountAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(MASK_30583806 | BIT_10,
				"Show_Executions_Report", HotkeyCategory.GENERAL, ShowExecutionsAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(MASK_30583806,
				ShowDescriptionAction.HOTKEY_NAME, HotkeyCategory.GENERAL, ShowDescriptionAction.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(MASK_30583806,
				ShowDetailsAction.HOTKEY_NAME, HotkeyCategory.GENERAL, ShowDetailsAction.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(MASK_30583806,
				ShowPositionsAction.HOTKEY_NAME, HotkeyCategory.GENERAL, ShowPositionsAction.class, SelectorConstants.DEFAULT));
		// BIT_22 is the bit isFlagBit22 tests; the cancel-my-orders and cross-ticket entries below
		// also carry it.
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5 | BIT_22,
				"Cancel_Page_Orders", HotkeyCategory.ORDER_CANCELLATION, CancelPageOrdersAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_7,
				"Change_Order_Bar_Size", HotkeyCategory.GENERAL, ChangeLogSizeAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_7,
				QueryHotkeyAction.HOTKEY_NAME, HotkeyCategory.GENERAL, QueryHotkeyAction.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_7,
				"Add_Underlying", HotkeyCategory.GENERAL, AddUnderlyingHotkey.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_7,
				"Delete_Underlying", HotkeyCategory.GENERAL, DeleteUnderlyingHotkey.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_7,
				CreateDNSpxComboHotkey.HOTKEY_NAME, HotkeyCategory.GENERAL, CreateDNSpxComboHotkey.class, SelectorConstants.DEFAULT));
		// MASK_30583264 plus BIT_1, BIT_3 and BIT_9 only, so contexts requiring BIT_2 or BIT_4
		// exclude it; the two FA close entries below lack BIT_9 as well.
		hotkeys.add(new HotkeyEntry(MASK_30583264 | BIT_1 | BIT_3 | BIT_9,
				"Modify_default_allocation", HotkeyCategory.GENERAL, ModDefFAParams.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(MASK_30583264 | BIT_1 | BIT_3,
				CloseShortFAPositionAction.HOTKEY_NAME, HotkeyCategory.ORDER_ENTRY, CloseShortFAPositionAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(MASK_30583264 | BIT_1 | BIT_3,
				CloseLongFAPositionAction.HOTKEY_NAME, HotkeyCategory.ORDER_ENTRY, CloseLongFAPositionAction.class, SelectorConstants.DEFAULT));

		hotkeys.add(new HotkeyEntry(MASK_30583806 | BIT_10,
				MinimizeAllAction.HOTKEY_NAME, HotkeyCategory.GENERAL, MinimizeAllAction.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				"Clear_Zero_Position", HotkeyCategory.GENERAL, ClearZeroPositionAction.class, SelectorConstants.DEFAULT));

		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				ShowTressuriesAction.HOTKEY_NAME, HotkeyCategory.GENERAL, ShowTressuriesAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				ShowTopicChooserAction.HOTKEY_NAME, HotkeyCategory.GENERAL, ShowTopicChooserAction.class, SelectorConstants.DEFAULT, ApplicationMode.TRADING));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				ShowMutualFundsAction.HOTKEY_NAME, HotkeyCategory.GENERAL, ShowMutualFundsAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				"Contract_Search", HotkeyCategory.GENERAL, ContractSearchAction.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA, new Class[]{}));

		hotkeys.add(new HotkeyEntry(MASK_30583806 | BIT_10,
				PortfolioAnalyticsAction.HOTKEY_NAME, HotkeyCategory.ANALYTICS, PortfolioAnalyticsAction.class, SelectorConstants.PORTFOLIO_ANALYTICS));
		hotkeys.add(new HotkeyEntry((MASK_30583294 ^ BIT_24) | BIT_10 | BIT_9,
				OptionAnalyticsAction.HOTKEY_NAME, HotkeyCategory.ANALYTICS, OptionAnalyticsAction.class, SelectorConstants.OPTION_ANALYTICS, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		// Removes BIT_15 from MASK_30583294, so contexts requiring BIT_15 drop the model and risk
		// entries.
		hotkeys.add(new HotkeyEntry(MASK_30583294 ^ BIT_15,
				EditModelAction.HOTKEY_NAME, HotkeyCategory.ANALYTICS, EditModelAction.class, SelectorConstants.EDIT_MODEL, ApplicationMode.FINANCIAL_DATA));
		hotkeys.add(new HotkeyEntry(MASK_30583294 ^ BIT_15,
				CheckRiskAction.HOTKEY_NAME, HotkeyCategory.ANALYTICS, CheckRiskAction.class, SelectorConstants.RISK_CHECK));

		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5 | BIT_7,
				ShowNewsInternallyAction.HOTKEY_NAME, HotkeyCategory.ANALYTICS, ShowNewsInternallyAction.class,
				SelectorConstants.NEWS, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5 | BIT_7,
				ShowMarketSignalsWindowAction.HOTKEY_NAME, HotkeyCategory.ANALYTICS, ShowMarketSignalsWindowAction.class,
				SelectorConstants.NEWS, ApplicationMode.FINANCIAL_DATA, new Class[]{}));

		// BIT_20 is set in MASK_30583294 and is cleared here, while BIT_9 and BIT_10 are added.
		// acceptsHotkey can drop this entry further when data settings are restricted.
		hotkeys.add(new HotkeyEntry((MASK_30583294 ^ BIT_20) | BIT_10 | BIT_9,
				DateTimeTags.FUNDAMENTALS.getText(), HotkeyCategory.ANALYTICS, ShowFundamentalsAction.class,
				SelectorConstants.FUNDAMENTALS, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(MASK_30583806,
				DateTimeTags.QUOTE_DETAILS.getText(), HotkeyCategory.ANALYTICS, ShowQuoteDetailsAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(MASK_30583806 | BIT_10,
				DateTimeTags.COMPANY_CALENDAR.getText(), HotkeyCategory.ANALYTICS, ShowCompanyCalendarAction.class,
				SelectorConstants.CALENDAR, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				DateTimeTags.DMM_GUIDELINE.getText(), HotkeyCategory.GENERAL, EnterDMMGuidelineAction.class, SelectorConstants.DMM_GUIDELINE));
		hotkeys.add(new HotkeyEntry(MASK_30583806 | BIT_10,
				DateTimeTags.PORTFOLIO_CALENDAR.getText(), HotkeyCategory.ANALYTICS, ShowPortfolioCalendarAction.class, SelectorConstants.CALENDAR));
		// Carries BIT_20, so it passes contexts requiring BIT_20, which the fundamentals entry
		// above does not.
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_20,
				DateTimeTags.ADD_FUNDAMENTALS, HotkeyCategory.ANALYTICS, AddFundamentalsAction.class,
				SelectorConstants.FUNDAMENTALS, ApplicationMode.FINANCIAL_DATA));
		hotkeys.add(new HotkeyEntry(MASK_30583264 | BIT_1 | BIT_3 | BIT_4,
				"Show_Rebalance", HotkeyCategory.TRADING_TOOLS, ShowRebalanceAction.class, SelectorConstants.REBALANCE));
		hotkeys.add(new HotkeyEntry(MASK_30583264 | BIT_1 | BIT_3 | BIT_4 | BIT_9,
				ShowOatsReportsAction.HOTKEY_NAME, HotkeyCategory.TRADING_TOOLS, ShowOatsReportsAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(MASK_30583264 | BIT_1 | BIT_3 | BIT_4,
				AddToRebalanceAction.HOTKEY_NAME, HotkeyCategory.TRADING_TOOLS, AddToRebalanceAction.class, SelectorConstants.REBALANCE));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_9,
				"Add_Line", HotkeyCategory.GENERAL, AddTableLineHotkeyAction.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_9,
				"Delete_Line", HotkeyCategory.GENERAL, DeleteTableLineHotkeyAction.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_9,
				ImportAction.HOTKEY_NAME, HotkeyCategory.GENERAL, ImportAction.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_9,
				ExportAction.HOTKEY_NAME, HotkeyCategory.GENERAL, ExportAction.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_9,
				SetTargetPercentAction.HOTKEY_NAME, HotkeyCategory.GENERAL, SetTargetPercentAction.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_9,
				ClearTargetPercentAction.HOTKEY_NAME, HotkeyCategory.GENERAL, ClearTargetPercentAction.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_9,
				SaveTargetPercentagesAction.HOTKEY_NAME, HotkeyCategory.GENERAL, SaveTargetPercentagesAction.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		// TransmitAll and Clear_Log share nine bits; only TransmitAll adds BIT_12, so a BIT_12
		// context keeps just the first.
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_6 | BIT_7 | BIT_8 | BIT_9 | BIT_12,
				DateTimeTags.TRANSMIT_ALL, HotkeyCategory.ORDER_MODIFICATION, TransmitAllAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_6 | BIT_7 | BIT_8 | BIT_9,
				"Clear_Log", HotkeyCategory.GENERAL, ClearLogAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(MASK_30583806,
				"Show_Alerts", HotkeyCategory.ALERTS, ShowAlertsAction.class, SelectorConstants.ALERTS, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(MASK_30583294,
				"NewChart_HotKey", HotkeyCategory.ANALYTICS, NewChartAction.class, SelectorConstants.CHARTS, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(MASK_30583294,
				DateTimeTags.TERM_STRUCTURE, HotkeyCategory.ANALYTICS, TermStructureAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(MASK_30583294,
				"AddContractToChart_HotKey", HotkeyCategory.ALERTS, AddContractToChart.class, SelectorConstants.CHARTS, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_9,
				CreateOrdersAction.HOTKEY_NAME, HotkeyCategory.ORDER_ENTRY, CreateOrdersAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_9,
				RebalanceToMaxAction.HOTKEY_NAME, HotkeyCategory.ORDER_ENTRY, RebalanceToMaxAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_9,
				"Create_Rebalance_Order", HotkeyCategory.ORDER_ENTRY, CreateRebalanceOrderAction.class, SelectorConstants.REBALANCE));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_10,
				"Archive_Alert", HotkeyCategory.ALERTS, SaveAlertHotkey.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_10,
				"Activate_Alert", HotkeyCategory.ALERTS, ActivateAlertHotkey.class, SelectorConstants.ALERTS, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_10,
				"Deactivate_Alert", HotkeyCategory.ALERTS, DeactivateAlertHotkey.class, SelectorConstants.ALERTS, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_10,
				"Delete_Alert", HotkeyCategory.ALERTS, DeleteAlertHotkey.class, SelectorConstants.ALERTS, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_10,
				ClearAlertsHotkey.HOTKEY_NAME, HotkeyCategory.ALERTS, ClearAlertsHotkey.class, SelectorConstants.ALERTS, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_10,
				NewAlertHotkey.HOTKEY_NAME, HotkeyCategory.ALERTS, NewAlertHotkey.class, SelectorConstants.ALERTS, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_10,
				DuplicateAlertHotkey.HOTKEY_NAME, HotkeyCategory.ALERTS, DuplicateAlertHotkey.class, SelectorConstants.ALERTS, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(MASK_30583294,
				SetAlarmAction.HOTKEY_NAME, HotkeyCategory.ALERTS, SetAlarmAction.class, SelectorConstants.ALARM));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_14,
				NewOatsReportHotkey.HOTKEY_NAME, HotkeyCategory.OATS, NewOatsReportHotkey.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_14,
				ModifyOatsReportHotkey.HOTKEY_NAME, HotkeyCategory.OATS, ModifyOatsReportHotkey.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_14,
				DeleteOatsReportHotkey.HOTKEY_NAME, HotkeyCategory.OATS, DeleteOatsReportHotkey.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_14,
				RouteReportToIBHotkey.HOTKEY_NAME, HotkeyCategory.OATS, RouteReportToIBHotkey.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_14,
				RefreshOatsReportsHotkey.HOTKEY_NAME, HotkeyCategory.OATS, RefreshOatsReportsHotkey.class, SelectorConstants.DEFAULT));

		// Evaluated once, at class initialization. Extension entries are appended here, before the
		// FX entries, and are then sorted with the rest. A later change in ConnectStatus does not
		// alter ALL_HOTKEYS.
		if (ConnectStatus.isEnabled()) {
			ToolbarExtensions.addHotkeys(hotkeys);
		}

		// Has BIT_1, BIT_3 and BIT_4 but not BIT_2, and has BIT_15 cleared, so contexts requiring
		// BIT_2 or BIT_15 exclude Show_FX_Trader. The FX cell entries below require BIT_15
		// instead.
		hotkeys.add(new HotkeyEntry((MASK_30583264 ^ BIT_15) | BIT_9 | BIT_1 | PAIR_MASK_24,
				"Show_FX_Trader", HotkeyCategory.TRADING_TOOLS, ShowFxTraderAction.class, SelectorConstants.FX_TRADER, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_15,
				ClearTradingCellAction.HOTKEY_NAME, HotkeyCategory.FX_TRADER, ClearTradingCellAction.class, SelectorConstants.FX_TRADER, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_15,
				"Configure_Price_Display", HotkeyCategory.FX_TRADER, ConfigureFXPriceDisplayAction.class, SelectorConstants.FX_TRADER, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_15,
				ChangeCellContractAction.HOTKEY_NAME, HotkeyCategory.FX_TRADER, ChangeCellContractAction.class, SelectorConstants.FX_TRADER, ApplicationMode.FINANCIAL_DATA, new Class[]{}));

		hotkeys.add(new HotkeyEntry(MASK_30583294,
				DateTimeTags.ORDER_DEFAULTS, HotkeyCategory.GENERAL, ConfigureOrderDefaultsAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(MASK_30583294,
				CancelContractOrdersAction.HOTKEY_NAME, HotkeyCategory.ORDER_CANCELLATION, CancelContractOrdersAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(MASK_30583294,
				OpenTicketAction.HOTKEY_NAME, HotkeyCategory.GENERAL, OpenTicketAction.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA));
		hotkeys.add(new HotkeyEntry(MASK_30583294,
				ReportMistradeAction.HOTKEY_NAME, HotkeyCategory.GENERAL, ReportMistradeAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(MASK_30583294,
				CSChatAction.HOTKEY_NAME, HotkeyCategory.GENERAL, CSChatAction.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				NextContractAction.getHotkeyName(), HotkeyCategory.GENERAL, NextContractAction.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_6,
				"Cancel_Sub_Order", HotkeyCategory.LADDER, CancelSubOrderAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_6,
				MoveModifyOrderAction.HOTKEY_NAME, HotkeyCategory.LADDER, MoveModifyOrderAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_6,
				MoveModifySubOrderAction.HOTKEY_NAME, HotkeyCategory.LADDER, MoveModifySubOrderAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_6,
				"Edit_Order_Size", HotkeyCategory.LADDER, EditOrderSizeAction.class, SelectorConstants.DEFAULT));
		// Bit 1 is absent, unlike the other ladder entries, so a context requiring BIT_1 drops
		// this toggle.
		hotkeys.add(new HotkeyEntry(BIT_2 | BIT_3 | BIT_4 | BIT_6,
				"Toggle_Sell_as_Short", HotkeyCategory.LADDER, ToggleSellAsShortAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_6,
				ToggleAutoScrollAction.HOTKEY_NAME, HotkeyCategory.LADDER, ToggleAutoScrollAction.class, SelectorConstants.DEFAULT));

		// The pair masks are already inside MASK_30583294, so this equals (MASK_30583294 ^ BIT_15)
		// | BIT_9, the same as MASK_30583806 ^ BIT_15.
		hotkeys.add(new HotkeyEntry((MASK_30583294 ^ BIT_15) | BIT_9 | PAIR_MASK_6 | PAIR_MASK_24,
				EditDividendsAction.HOTKEY_NAME, HotkeyCategory.GENERAL, EditDividendsAction.class, SelectorConstants.DEFAULT));

		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				DateTimeTags.BUY_SOLICITATION, HotkeyCategory.ORDER_ENTRY, BuySolicitationAction.class, SelectorConstants.SOLICITATION));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				DateTimeTags.SELL_SOLICITATION, HotkeyCategory.ORDER_ENTRY, SellSolicitationAction.class, SelectorConstants.SOLICITATION));

		hotkeys.add(new HotkeyEntry(MASK_30583294,
				DuplicateOrderAction.HOTKEY_NAME, HotkeyCategory.ORDER_ENTRY, DuplicateOrderAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(MASK_30583294,
				ScaleOrdersAction.HOTKEY_NAME, HotkeyCategory.ORDER_ENTRY, ScaleOrdersAction.class, SelectorConstants.SCALE_ORDERS));
		hotkeys.add(new HotkeyEntry(MASK_30583294,
				RestoreOrderAction.HOTKEY_NAME, HotkeyCategory.ORDER_MODIFICATION, RestoreOrderAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				DateTimeTags.ORDER_WIZARD, HotkeyCategory.ORDER_ENTRY, ShowOrderWizardAction.class, SelectorConstants.DEFAULT));

		hotkeys.add(new HotkeyEntry(MASK_30583806,
				DateTimeTags.SEARCH, HotkeyCategory.GENERAL, SearchAction.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA));
		hotkeys.add(new HotkeyEntry(MASK_30583294 ^ BIT_24,
				DateTimeTags.INTEGRATED_TICKET, HotkeyCategory.TRADING_TOOLS, ShowIntegratedTicketAction.class, SelectorConstants.INTEGRATED_TICKET));
		hotkeys.add(new HotkeyEntry(MASK_30583294,
				"Check_Margin", HotkeyCategory.ORDER_ENTRY, CheckMarginAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				DateTimeTags.CLEAR_ROW, HotkeyCategory.PAGE_EDITING, ClearRowAction.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA));
		// These two close-positions entries omit BIT_2, so contexts requiring BIT_2 exclude them.
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_3 | BIT_4 | BIT_5,
				DateTimeTags.CLOSE_ALL_POSITIONS, HotkeyCategory.ORDER_ENTRY, CloseAllPositionsAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_3 | BIT_4 | BIT_5,
				DateTimeTags.CLOSE_PORTION_POSITIONS, HotkeyCategory.ORDER_ENTRY, ClosePortionPositionsAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				DateTimeTags.SHOW_LEGS, HotkeyCategory.GENERAL, ShowLegsAction.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5,
				DateTimeTags.ADJUST_COMBO_FACTOR, HotkeyCategory.GENERAL, AdjustComboFactorAction.class, SelectorConstants.DEFAULT));
		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5 | BIT_22,
				"Cancel_my_orders", HotkeyCategory.ORDER_CANCELLATION, CancelMyBlotterOrdersAction.class, SelectorConstants.DEFAULT));

		hotkeys.add(new HotkeyEntry(BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5 | BIT_22,
				DateTimeTags.CROSS_TICKET, HotkeyCategory.TRADING_TOOLS, CreateCrossTicketAction.class, SelectorConstants.CROSS_TICKET));

		hotkeys.add(new HotkeyEntry(MASK_30583294,
				DateTimeTags.SLB_BUY.getText(), HotkeyCategory.ORDER_ENTRY, SlbBuyAction.class, SelectorConstants.SLB));
		hotkeys.add(new HotkeyEntry(MASK_30583294,
				DateTimeTags.SLB_SELL.getText(), HotkeyCategory.ORDER_ENTRY, SlbSellAction.class, SelectorConstants.SLB));

		hotkeys.add(new HotkeyEntry(MASK_30583294,
				DateTimeTags.DELTA_HEDGE.getText(), HotkeyCategory.ORDER_ENTRY, AttachDeltaHedgeAction.class, SelectorConstants.DELTA_HEDGE));
		hotkeys.add(new HotkeyEntry(MASK_30583294,
				DateTimeTags.BETA_HEDGE.getText(), HotkeyCategory.ORDER_ENTRY, AttachBetaHedgeAction.class, SelectorConstants.BETA_HEDGE));
		hotkeys.add(new HotkeyEntry(MASK_30583294,
				DateTimeTags.FX_HEDGE.getText(), HotkeyCategory.ORDER_ENTRY, AttachFxHedgeAction.class, SelectorConstants.FX_HEDGE));
		hotkeys.add(new HotkeyEntry(MASK_30583294,
				DateTimeTags.PAIR_TRADE.getText(), HotkeyCategory.ORDER_ENTRY, AttachPairTradeAction.class, SelectorConstants.PAIR_TRADE));

		hotkeys.add(new HotkeyEntry(MASK_30583806 | BIT_10,
				DateTimeTags.MOVE_ROW_UP.getText(), HotkeyCategory.GENERAL, MoveRowUp.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new HotkeyEntry(MASK_30583806 | BIT_10,
				DateTimeTags.MOVE_ROW_DOWN.getText(), HotkeyCategory.GENERAL, MoveRowDown.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA, new Class[]{}));

		// Specialised HotkeyEntry subtypes; the list is typed ArrayList<HotkeyEntry>, so they are
		// filtered by the same mask and acceptsHotkey rules.
		hotkeys.add(new CalendarHotkeyEntry(MASK_30583806 | BIT_10,
				DateTimeTags.ECONOMIC_EVENTS_CALENDAR.getText(), HotkeyCategory.ANALYTICS, ShowEconomicEventsCalendarAction.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		hotkeys.add(new CorporateHotkeyEntry(MASK_30583806 | BIT_10,
				DateTimeTags.CORPORATE_EARNINGS.getText(), HotkeyCategory.ANALYTICS, ShowCorporateEarningsAction.class, SelectorConstants.DEFAULT, ApplicationMode.FINANCIAL_DATA, new Class[]{}));
		// The array is sized exactly to the list, so toArray fills it and returns it with no extra
		// copy.
		HotkeyEntry[] allHotkeys = (HotkeyEntry[]) hotkeys.toArray(new HotkeyEntry[hotkeys.size()]);

		// Arrays.sort on objects is stable, so entries that tie under ORDER_BY_PRIORITY keep the
		// insertion order above, and refresh() then adds them in this order.
		Arrays.sort(allHotkeys, ORDER_BY_PRIORITY);
		return allHotkeys;
	}

	public int getContextMask() {
		return contextMask;
	}

	public boolean isAllowAll() {
		return allowAll;
	}

	/**
	 * @param contextMask a combination of context bits to
	 * use for selecting the proper hotkeys for the target receiver
	 * @param allowAll if true, hotkeys flagged with BIT_16 are not
	 * excluded
	 */
	public HotkeyRegistry(final int contextMask, final boolean allowAll) {
		// The constructor does not filter: the Vector stays empty until refresh() is called, and
		// refresh must be repeated after app state changes to pick them up.
		this.contextMask = contextMask;
		this.allowAll = allowAll;
	}

	/**
	 * The isFlagBit helpers each test a single bit of an arbitrary flags int. Example:
	 * isFlagBit6(94) is true because 94 & 64 == 64, while isFlagBit6(62) is false.
	 */
	public static boolean isFlagBit6(int flags) {
		return matchesMask(flags, BIT_6);
	}

	public static boolean isFlagBit11(int flags) {
		return matchesMask(flags, BIT_11);
	}

	public static boolean isFlagBit8(int flags) {
		return matchesMask(flags, BIT_8);
	}

	public static boolean isFlagBit22(int flags) {
		return matchesMask(flags, BIT_22);
	}

	public static boolean isFlagBit27(int flags) {
		return matchesMask(flags, BIT_27);
	}

	/**
	 * Filter the entries for the given context mask
	 */
	public void refresh() {
		// Clearing first makes refresh() replace the contents rather than append. Repeated calls
		// with unchanged app state give the same list, without duplicates.
		removeAllElements();
		for (int i = 0; i < ALL_HOTKEYS.length; i++) {
			HotkeyEntry entry = ALL_HOTKEYS[i];
			// The entry's flags must contain every bit of contextMask. With contextMask 66 (BIT_1
			// | BIT_6), Recenter's 94 passes (94 & 66 == 66), but Merger_Arbitrage_Combo's 62
			// fails (62 & 66 == 2). The && means acceptsHotkey, and its application lookups, run
			// only for entries that pass the mask.
			if (matchesMask(entry.getContextFlags(), contextMask) && acceptsHotkey(entry)) {
				add(entry);
			}
		}
	}

	// Each check below is tried in order; the first one that rejects the entry wins.
	private boolean acceptsHotkey(HotkeyEntry entry) {
		// This is the only place BIT_16 is consulted. Every later check can only turn allowed
		// false, never back to true, so a BIT_16 rejection stands.
		boolean allowed = allowAll || !matchesMask(entry.getContextFlags(), BIT_16);
		// Looked up on each call, so the result reflects the application state at the moment
		// refresh() runs.
		ClientApplication app = ClientApplication.getInstance();
		Class action = entry.getActionClass();
		// Without extended permissions these three actions are rejected, and the else branch, with
		// all instrument and mode checks, is skipped; the account check below still runs.
		if (!app.hasExtendedPermissions() && (action == CreateDNSpxComboHotkey.class || action == BuySolicitationAction.class || action == SellSolicitationAction.class)) {
			allowed = false;
		} else {
			// getInstrumentInfo() must return non-null here, since the next lines dereference it
			// and would otherwise throw NullPointerException.
			InstrumentInfo instrumentInfo = app.getInstrumentInfo();
			if (instrumentInfo.getDataSettings().isRestricted() && action == ShowFundamentalsAction.class) {
				allowed = false;
			} else if (!app.isOatsEnabled() && (action == ShowOatsReportsAction.class || (action != null && AbstractOatsHotkey.class.isAssignableFrom(action)))) {
				allowed = false;
			} else if (!instrumentInfo.isBetaHedgeAllowed() && action == AttachBetaHedgeAction.class) {
				allowed = false;
			} else if (!instrumentInfo.isFxHedgeAllowed() && action == AttachFxHedgeAction.class) {
				allowed = false;
			} else if (!instrumentInfo.isPairTradeAllowed() && action == AttachPairTradeAction.class) {
				allowed = false;
			} else if (!instrumentInfo.isDmmGuidelineAllowed() && action == EnterDMMGuidelineAction.class) {
				allowed = false;
			} else if (!app.getInstrumentInfo().isQuoteDetailsAllowed() && entry.getActionClass() == ShowQuoteDetailsAction.class) {
				allowed = false;
			} else if (!app.getApplicationMode().acceptsUI(entry)) {
				allowed = false;
			} else if (entry.isHidden()) {
				allowed = false;
			} else if (app.getApplicationMode() == ApplicationMode.TRADING && entry.getActionClass() == CancelAction.class && entry.getCategory() == HotkeyCategory.PAGE_EDITING) {
				allowed = false;
			}
		}

		// Runs after the chain and regardless of its outcome, so ShowAccountAction is rejected
		// whenever account info is unavailable, even if every earlier check passed.
		boolean accountAvailable = AccountGuard.isAccountInfoAvailable();
		if (!accountAvailable && entry.getActionClass() == ShowAccountAction.class) {
			allowed = false;
		}

		return allowed;
	}

	/**
	 * Casts the inherited element. Entries added by refresh() are HotkeyEntry instances; an index
	 * outside 0..size()-1 throws ArrayIndexOutOfBoundsException from Vector.get.
	 */
	public HotkeyEntry getHotkey(int index) {
		return (HotkeyEntry) super.get(index);
	}

	/**
	 * True when every bit of mask is set in flags, whatever else flags holds. A mask of 0 always
	 * matches. With flags 2078 and mask 2048: 2078 & 2048 == 2048, so true; with mask 2049 the
	 * result is 2048, so false.
	 */
	private static boolean matchesMask(int flags, int mask) {
		return (flags & mask) == mask;
	}
}
