package torlerel;

import feature.ctt.BondTypeManager$BondType;

import jclient.ErrorCodes;

/**
 * a tick tag bound to a bond type, which supplies its exchange
 * and translates exchange names.
 */
public abstract class BondExchangeTickTag extends TorleRelTag
{
   private final BondTypeManager$BondType bondType;
   @Override
   public boolean isEnabled()
   {
      return false;
   }
   protected String getExchange()
   {
      return bondType.exchange();
   }
   protected BondTypeManager$BondType getBondType()
   {
      return bondType;
   }
   /**
    * The low tick type comes from the bond type's id, and the high is unbounded.
    */
   public BondExchangeTickTag(int in_id, String in_tickType, BondTypeManager$BondType in_types) {
      super(in_id, in_types.id(), Integer.MAX_VALUE, in_tickType);
      this.bondType = in_types;
   }
   /**
    * The bond type translates the exchange name instead of reading it from in_id directly.
    */
   @Override
   public String getExchangeName(ErrorCodes in_id)
   {
      return this.bondType.translateExchange(in_id);
   }
}
