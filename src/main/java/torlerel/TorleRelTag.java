/*
 * Holds what every tick tag shares: a tick type with an optional override, low and high tick type
 * bounds, a display name and default flags. Subclasses implement parseTick, which decodes a raw
 * payload into a MarketDataRecord, and isValid, which decides per contract. isApplicable and the
 * contract-derived getters delegate to isValid or to the contract itself. selectRecord and
 * subscribe both branch on FROZEN_TOP to choose the frozen or live record and the matching
 * observer scope.
 */
package torlerel;

import java.io.ByteArrayOutputStream;

import jccp.MarketDataType;

import jclient.IRecObservable$ObserverType;
import jclient.IRecObservable$Scope;
import jclient.MarketDataRecord;
import jclient.ErrorCodes;
import jclient.ClientApplication;
import jclient.record.QuoteRecord;

import jfix.SecurityType;

/**
 * Base for tick tags. Each subclass decodes a raw payload into MarketDataRecord and says which
 * ErrorCodes it applies to.
 */
public abstract class TorleRelTag implements TickTag
{
   /**
    * Number of leading bytes that inflatePayload drops.
    */
   private static final int HEADER_SIZE = 8;
   /**
    * Numeric tick type ids that subclasses hand to the constructors as a tick type or a bound.
    */
   public static final int TICK_TYPE_225 = 225;
   public static final int TICK_TYPE_256 = 256;
   public static final int TICK_TYPE_162 = 162;
   public static final int MISC_STATS_TYPE = 165;
   public static final int TICK_TYPE_101 = 101;
   public static final int TICK_TYPE_233 = 233;
   public static final int TICK_TYPE_236 = 236;
   public static final int TICK_TYPE_247 = 247;
   public static final int TICK_TYPE_105 = 105;
   public static final int TICK_TYPE_107 = 107;
   public static final int TICK_TYPE_104 = 104;
   public static final int TICK_TYPE_106 = 106;
   public static final int TICK_TYPE_100 = 100;
   public static final int MARK_PRICE_TYPE = 232;
   public static final int TICK_TYPE_221 = 221;
   public static final int TICK_TYPE_166 = 166;
   public static final int TICK_TYPE_370 = 370;
   public static final int TICK_TYPE_384 = 384;
   public static final int CTT_TYPE = 377;
   public static final int TICK_TYPE_439 = 439;
   public static final int TICK_TYPE_258 = 258;
   public static final int TICK_TYPE_266 = 266;
   public static final int TICK_TYPE_230 = 230;
   public static final int TICK_TYPE_291 = 291;
   public static final int TICK_TYPE_393 = 393;
   public static final int TICK_TYPE_292 = 292;
   public static final int TICK_TYPE_376 = 376;
   public static final int TICK_TYPE_125 = 125;
   public static final int TICK_TYPE_381 = 381;
   public static final int TICK_TYPE_386 = 386;
   public static final int TICK_TYPE_388 = 388;
   public static final int TICK_TYPE_387 = 387;
   public static final int TICK_TYPE_391 = 391;
   public static final int TICK_TYPE_293 = 293;
   public static final int TICK_TYPE_294 = 294;
   public static final int TICK_TYPE_295 = 295;
   public static final int TICK_TYPE_398 = 398;
   public static final int TICK_TYPE_399 = 399;
   public static final int TICK_TYPE_317 = 317;
   public static final int TICK_TYPE_318 = 318;
   public static final int TICK_TYPE_402 = 402;
   public static final int TICK_TYPE_208 = 208;
   public static final int TICK_TYPE_209 = 209;
   public static final int TICK_TYPE_210 = 210;
   public static final int TICK_TYPE_405 = 405;
   public static final int TICK_TYPE_407 = 407;
   public static final int TICK_TYPE_408 = 408;
   public static final int TICK_TYPE_411 = 411;
   public static final int TICK_TYPE_418 = 418;
   /**
    * Same value as MARK_PRICE_TYPE.
    */
   public static final int TICK_TYPE_232_ALT = 232;
   public static final int MONETARY_CLOSE_TYPE = 428;
   public static final int TICK_TYPE_438 = 438;
   public static final int TICK_TYPE_10000 = 10000;
   public static final int UNSET_TYPE = -1;
   private final int tickType;
   /**
    * Low and high bounds default to 0 and Integer.MAX_VALUE through the shorter constructors.
    */
   private final int lowTickType;
   private final int highTickType;
   private final String name;
   /**
    * Zero means no override. Any other value replaces tickType in getTickType, but only while the
    * settings enable overrides.
    */
   private int overrideTickType;
   /**
    * MarkPriceTickTag, MiscStatsTickTag and MonetaryClosePriceTickTag return -1 here, while
    * CttTickTag returns the decoder's status, or -1 after an exception.
    */
   public abstract int parseTick(int in_tickType, double in_value, byte[] in_data, MarketDataRecord in_records, int in_requestId, MarketDataType in_type);
   /**
    * in_check lets a caller skip data permission checks; MarkPriceTickTag honours this for
    * IGNORE_DATA_PERMISSION_CHECK.
    */
   public abstract boolean isValid(ErrorCodes in_contract, AbstractTorleRelTag.OverrideValidityCheck in_check);
   /**
    * Does nothing by default; MiscStatsTickTag clears its statistics here.
    */
   public void clearRecord(MarketDataRecord in_records, MarketDataType in_type)
   {
   }
   public final String getName()
   {
      return name;
   }
   public boolean isSupportedBy(SecurityType in_secType)
   {
      return true;
   }
   public final int getHighTickType()
   {
      return highTickType;
   }
   public boolean requiresSubscription(ErrorCodes in_ec)
   {
      return false;
   }
   public boolean isEnabled()
   {
      return true;
   }
   public boolean isPassive()
   {
      return false;
   }
   public boolean isHidden()
   {
      return false;
   }
   public boolean isVisible()
   {
      return true;
   }
   public boolean isLegacy()
   {
      return false;
   }
   /** What the tags report to. */
   protected TickServices services()
   {
      return TickServices.get();
   }
   protected ClientApplication getDataSource()
   {
      return ClientApplication.getInstance();
   }
   public int getLowTickType()
   {
      return lowTickType;
   }
   /**
    * Two-argument form: the high bound is Integer.MAX_VALUE and, through the next constructor, the
    * low bound is 0. For example, MonetaryClosePriceTickTag gets type 428 with range 0 to
    * Integer.MAX_VALUE.
    */
   public TorleRelTag(int in_tickType, String in_name)
   {
      this(in_tickType, Integer.MAX_VALUE, in_name);
   }
   /**
    * The low bound is fixed at 0.
    */
   public TorleRelTag(int in_tickType, int in_highTickType, String in_name)
   {
      this(in_tickType, 0, in_highTickType, in_name);
   }
   public TorleRelTag(int in_tickType, int in_lowTickType, int in_highTickType, String in_name)
   {
      this.tickType = in_tickType;
      this.lowTickType = in_lowTickType;
      this.name = in_name;
      this.highTickType = in_highTickType;
   }
   public QuoteRecord selectRecord(MarketDataRecord in_records, MarketDataType in_type)
   {
      // FROZEN_TOP selects the frozen record; every other type, including null, selects the live
      // record.
      return in_type == MarketDataType.FROZEN_TOP ? in_records.getFrozenRecord() : in_records.getRecord();
   }
   public void subscribe(MarketDataRecord in_records, MarketDataType in_type)
   {
      // For FROZEN_TOP, only non-API observers of the frozen kind are notified; any other type
      // notifies all observers in all scopes.
      in_records.notifyObservers(in_type == MarketDataType.FROZEN_TOP ? IRecObservable$Scope.NON_API : IRecObservable$Scope.ALL, in_type == MarketDataType.FROZEN_TOP ? IRecObservable$ObserverType.FROZEN : IRecObservable$ObserverType.ALL);
   }
   /** Whether the tag's ticks apply to the contract. */
   public boolean isApplicable(ErrorCodes contract, AbstractTorleRelTag.OverrideValidityCheck check)
   {
      // Delegates to isValid, so overriding isValid changes this too.
      return isValid(contract, check);
   }

   /** The tag's tick type as the API names it. */
   public int getTickId()
   {
      // Returns getTickType, so an active override is reported here as well.
      return getTickType();
   }

   /** Whether a request may cancel the tag's ticks (tags whose ticks other users share can't be). */
   public boolean isCancelable()
   {
      return true;
   }

   public final int getTickType()
   {
      // The override wins only when it is non-zero and an application exists whose settings enable
      // overrides. For example, tickType 232 with override 500 gives 500 when overrides are
      // enabled and 232 otherwise.
      return overrideTickType != 0 && getDataSource() != null && getDataSource().getSettings() != null && getDataSource().getSettings().isOverrideEnabled() ? overrideTickType : tickType;
   }
   public void setOverrideTickType(int in_tickType)
   {
      this.overrideTickType = in_tickType;
      // The tag is registered under the new id at once, even while the settings keep overrides
      // disabled.
      TickTagRegistry.register(in_tickType, this);
   }
   public String getExchangeName(ErrorCodes in_contract)
   {
      // The default exchange comes straight from the contract; BondExchangeTickTag asks its bond
      // type instead.
      return in_contract.getExchange();
   }
   public int getPrecision(ErrorCodes in_contract)
   {
      return in_contract.getPrecision();
   }
   public TorleRelSubscription createTickHandler(TickDataSet in_ticks)
   {
      // Each call creates a new subscription bound to this tag.
      return new TorleRelSubscription(in_ticks, this);
   }
   public SecurityType getProductType(ErrorCodes in_contract)
   {
      return in_contract.getSecType();
   }
   public jalrorio.LegBag getPriceSource(ErrorCodes in_contract)
   {
      return in_contract.getLegBag();
   }
   // skips the fixed-size header and decompresses the remaining bytes into text
   static String inflatePayload(byte[] in_data) throws Exception
   {
      // Payloads no longer than the header return an empty string without any decompression.
      if (in_data.length <= HEADER_SIZE)
      {
         return "";
      }
      else
      {
         byte[] in_zipped = new byte[in_data.length - HEADER_SIZE];
         System.arraycopy(in_data, HEADER_SIZE, in_zipped, 0, in_zipped.length);
         ByteArrayOutputStream in_byteOut = new ByteArrayOutputStream();
         jconnection.PayloadDecompressor in_decompressor = new jconnection.PayloadDecompressor(in_zipped);
         in_decompressor.writeTo(in_byteOut);
         byte[] in_bytes = in_byteOut.toByteArray();
         // The bytes are decoded with the platform default charset, and surrounding whitespace is
         // trimmed.
         return new String(in_bytes).trim();
      }
   }
}
