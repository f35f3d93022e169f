/*
 * Decodes a CTT payload for a bond contract into market data updates. Each update is applied to
 * the contract and then passed, with the bid/ask record, to the CTT manager. A single record
 * update fires after all of them.
 */
package torlerel;

import feature.ctt.BondTypeManager$BondType;

import java.util.Iterator;

import jccp.MarketDataType;
import jccp.MarketDataUpdate;

import jclient.MarketDataRecord;
import jclient.ErrorCodes;
import jclient.record.ScanBidAskRecord;

import jfix.SecurityType;

import rallero.CttDecoder;
import rallero.DecodeParams;
import rallero.TopQuote;
import rallero.Settings2;

import jutils.Logger;

/**
 * tick tag for CTT bond quotes; decodes the payload into market data updates.
 */
public class CttTickTag extends BondExchangeTickTag
{
   @Override
   public boolean isVisible()
   {
      return false;
   }
   public CttTickTag(BondTypeManager$BondType in_bondType)
   {
      // Through BondExchangeTickTag, this becomes tick type 377 with the bond type's id as low
      // bound and Integer.MAX_VALUE as high bound.
      super(CTT_TYPE, "CttTickTag", in_bondType);
   }
   @Override
   public boolean isValid(ErrorCodes in_contract, AbstractTorleRelTag.OverrideValidityCheck in_check)
   {
      return in_contract.getSecType() == SecurityType.BOND;
   }
   @Override
   public int parseTick(int in_tickType, double in_value, byte[] in_data, MarketDataRecord in_records, int in_requestId, MarketDataType in_type)
   {
      try
      {
         ScanBidAskRecord in_record = in_records.getBidAskRecord();
         // The raw value is stored before decoding, so it stays on the record even if decoding
         // then throws.
         in_record.setValue(in_value);
         // The decoder receives the negated current tick type, for example -377 when no override
         // is active.
         Settings2 in_ticks = CttDecoder.decode(in_data, new DecodeParams(-getTickType(), in_value));
         Iterator in_it = in_ticks.getUpdates().iterator();
         while (in_it.hasNext())
         {
            MarketDataUpdate in_update = (MarketDataUpdate)in_it.next();
            in_update.apply(in_records.getContract(), TopQuote.ALL);
            getDataSource().getCttManager().process(in_records.getContract(), in_update, in_record);
         }
         in_records.fireUpdate();
         return in_ticks.getStatus();
      }
      catch (Exception in_e)
      {
         Logger.logException(in_e);
      }
      // Reached only after an exception; otherwise the decoder's status is returned.
      return -1;
   }
}
