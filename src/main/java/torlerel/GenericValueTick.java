package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import jccp.MarketDataType;

import jclient.ErrorCodes;
import jclient.MarketDataRecord;

import jutils.Logger;

/**
 * The tag of a generic tick kind whose tick carries one value (a double): the value becomes the
 * contract's generic tick value and the contract's listeners are told.
 */
public class GenericValueTick extends TorleRelTag
{
   public GenericValueTick(TorleRelType type)
   {
      super(type.getId(), type.getName());
   }
   @Override
   public int parseTick(int in_tickType, double in_value, byte[] in_data, MarketDataRecord in_records, int in_requestId, MarketDataType in_type)
   {
      try
      {
         double value = new DataInputStream(new ByteArrayInputStream(in_data)).readDouble();
         in_records.getContract().marketData().setTorleRelValue(value);
         in_records.getContract().marketData().fireUpdate();
      }
      catch (Exception e)
      {
         Logger.logError("generic tick " + getTickType() + " parse error", e);
      }
      return -1;
   }
   @Override
   public boolean isValid(ErrorCodes in_contract, AbstractTorleRelTag.OverrideValidityCheck in_check)
   {
      return true;
   }
}
