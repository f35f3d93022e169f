/*
 * Reads a payload of id/int pairs followed by id/float pairs into a TickValueMap. The known
 * statistics are copied onto the live or frozen quote record, observers are notified and a record
 * update fires. Only stock and index contracts that are not placeholders are accepted, and
 * clearRecord wipes the same statistics.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jccp.MarketDataType;

import jclient.ErrorCodes;
import jclient.MarketDataRecord;
import jclient.TickValueMap;
import jclient.record.QuoteRecord;

import jfix.SecurityType;

import jutils.Logger;

/**
 * A tick type that populates several non-price values,
 * passed as several integer values followed by several
 * float values.
 */
public class MiscStatsTickTag extends TorleRelTag
{
   @Override
   public boolean isPassive()
   {
      return false;
   }
   public MiscStatsTickTag()
   {
      super(MISC_STATS_TYPE, "Misc. Stats");
   }
   @Override
   public void clearRecord(MarketDataRecord in_records, MarketDataType in_type)
   {
      QuoteRecord in_record = selectRecord(in_records, in_type);
      // Clears the record chosen by selectRecord, so frozen and live statistics are cleared
      // separately.
      in_record.clearMiscStats();
   }
   @Override
   public int parseTick(int in_tickType, double in_value, byte[] in_data, MarketDataRecord in_records, int in_requestId, MarketDataType in_type)
   {
      ByteArrayInputStream byteIn = new ByteArrayInputStream(in_data);
      DataInputStream dataIn = new DataInputStream(byteIn);
      // The layout is big-endian: an int count, that many pairs of int id and int value, then an
      // int count and pairs of int id and float value. One int entry and two float entries take 4
      // + 8 + 4 + 16 = 32 bytes.
      TickValueMap in_ticks = new TickValueMap();
      try
      {
         // first numeric values, then float values
         int in_length = dataIn.readInt();
         for (int in_i = 0; in_i < in_length; in_i++)
         {
            int in_anId = dataIn.readInt();
            int in_intValue = dataIn.readInt();
            in_ticks.putInt(in_anId, in_intValue);
         }
         in_length = dataIn.readInt();
         for (int in_i = 0; in_i < in_length; in_i++)
         {
            int in_anId = dataIn.readInt();
            float in_floatValue = dataIn.readFloat();
            in_ticks.putFloat(in_anId, in_floatValue);
         }
         // Nothing is copied until both sections are read, so a truncated payload leaves the
         // record unchanged; ids that are absent leave their fields as they were.
         QuoteRecord in_record = selectRecord(in_records, in_type);
         // Average volume is the one value taken from the int section; the rest are read as
         // floats.
         if (in_ticks.contains(ApplyColumnsTask.AVERAGE_VOLUME))
            in_record.setAverageVolume(in_ticks.getInt(ApplyColumnsTask.AVERAGE_VOLUME));
         if (in_ticks.contains(ApplyColumnsTask.LOW_13_WEEK))
            in_record.setLow13Week(in_ticks.getFloat(ApplyColumnsTask.LOW_13_WEEK));
         if (in_ticks.contains(ApplyColumnsTask.HIGH_13_WEEK))
            in_record.setHigh13Week(in_ticks.getFloat(ApplyColumnsTask.HIGH_13_WEEK));
         if (in_ticks.contains(ApplyColumnsTask.LOW_26_WEEK))
            in_record.setLow26Week(in_ticks.getFloat(ApplyColumnsTask.LOW_26_WEEK));
         if (in_ticks.contains(ApplyColumnsTask.HIGH_26_WEEK))
            in_record.setHigh26Week(in_ticks.getFloat(ApplyColumnsTask.HIGH_26_WEEK));
         if (in_ticks.contains(ApplyColumnsTask.LOW_52_WEEK))
            in_record.setLow52Week(in_ticks.getFloat(ApplyColumnsTask.LOW_52_WEEK));
         if (in_ticks.contains(ApplyColumnsTask.HIGH_52_WEEK))
            in_record.setHigh52Week(in_ticks.getFloat(ApplyColumnsTask.HIGH_52_WEEK));
         if (in_ticks.contains(ApplyColumnsTask.VOLATILITY))
            in_record.setVolatility(in_ticks.getFloat(ApplyColumnsTask.VOLATILITY));
         // Notifies observers in the scope that matches in_type; this is skipped when parsing
         // fails.
         subscribe(in_records, in_type);
      }
      catch (IOException in_ex)
      {
         Logger.error("Misc Stats parse error");
      }
      // Fires even after a parse error.
      in_records.fireUpdate();
      return -1;
   }
   @Override
   public boolean isValid(ErrorCodes in_contract, AbstractTorleRelTag.OverrideValidityCheck in_check)
   {
      // Placeholders are rejected before the security type is checked.
      if (ErrorCodes.isPlaceholder(in_contract))
      {
         return false;
      }
      else if (in_contract.getSecType() == SecurityType.STOCK)
      {
         return true;
      }
      else if (in_contract.getSecType() != SecurityType.INDEX)
      {
         return false;
      }
      else
         return true;
   }
}
