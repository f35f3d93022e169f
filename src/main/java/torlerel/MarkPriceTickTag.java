/*
 * Decodes a mark price payload made of a double price followed by an int status word. For
 * contracts with an EV rule whose EV flag is set, the price goes to the live record's mark price
 * and the EV price handler. In every other case it goes to the contract's price info. isValid
 * applies a data permission check unless told to ignore it.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import jccp.MarketDataType;

import jclient.MarketDataRecord;
import jclient.ClientApplication;
import jclient.ErrorCodes;

import jutils.Logger;

public class MarkPriceTickTag extends TorleRelTag
{
   public static final double UNSET_PRICE = -1.0;
   @Override
   public boolean isEnabled()
   {
      return false;
   }
   public MarkPriceTickTag()
   {
      // Tick type 232, with low bound 0 and TICK_TYPE_221 as high bound.
      super(MARK_PRICE_TYPE, TICK_TYPE_221, "Mark Price");
   }
   @Override
   public int parseTick(int in_tickType, double in_value, byte[] in_data, MarketDataRecord in_records, int in_requestId, MarketDataType in_type)
   {
      try
      {
         DataInputStream dataIn = new DataInputStream(new ByteArrayInputStream(in_data));
         double in_price = dataIn.readDouble();
         int indicatorStatus = dataIn.readInt();
         boolean indicatorBitSet = this.hasIndicationBit(indicatorStatus);
         boolean hasEvRuleFlagSet = this.hasEvRuleFlag(indicatorStatus);
         // Bit 0 of the status must be set for the price to count; otherwise MAX_VALUE is stored.
         // For example, status 8 (binary 1000) keeps the EV flag but voids the price.
         if (!indicatorBitSet)
            in_price = Double.MAX_VALUE;
         if (!in_records.getContract().hasEvRule())
         {
            if (hasEvRuleFlagSet)
            {
               Logger.warn("PLPriceTickTag: received converted value for contract without EV rule (indicationBit set): " + indicatorStatus);
            }
            in_records.getContract().getPriceInfo().setPrice(in_price);
         }
         else if (hasEvRuleFlagSet)
         {
            // Only this branch maps UNSET_PRICE to MAX_VALUE.
            if (in_price == UNSET_PRICE)
               in_price = Double.MAX_VALUE;
            in_records.getRecord().setMarkPrice(in_price);
            in_records.fireUpdate();
            getDataSource().getMarketDataManager().getEvPriceHandler().onUpdate(in_records);
         }
         else
         {
            in_records.getContract().getPriceInfo().setPrice(in_price);
         }
      }
      catch (Exception in_e)
      {
         Logger.logError("market price parse error", in_e);
      }
      return -1;
   }
   private boolean hasIndicationBit(int in_indicatorStatus)
   {
      return ((in_indicatorStatus & 1) == 1);
   }
   private boolean hasEvRuleFlag(int bitField)
   {
      // Tests bit 3, so status 9 (binary 1001) sets both this flag and the indication bit.
      int bit = ((bitField >> 3) & 1);
      return bit == 1;
   }
   @Override
   public boolean isValid(ErrorCodes in_contract, AbstractTorleRelTag.OverrideValidityCheck in_check)
   {
      ClientApplication in_app = ClientApplication.getInstance();
      // With IGNORE_DATA_PERMISSION_CHECK every contract is valid. Otherwise restricted sessions
      // with active price rules pass, and contracts without an EV rule need market data
      // permission.
      if (in_check != AbstractTorleRelTag.OverrideValidityCheck.IGNORE_DATA_PERMISSION_CHECK)
      {
         if (in_app.isRestricted() && in_contract.getPriceInfo().getRules().isActive())
         {
            return true;
         }
         if (!in_contract.hasEvRule())
         {
            if (!in_app.getMarketDataManager().getPermissions().isPermitted(in_contract))
               return false;
         }
      }
      return true;
   }
}
