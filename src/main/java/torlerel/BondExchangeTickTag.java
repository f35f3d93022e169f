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
   public BondExchangeTickTag(int in_tickType, String in_name, BondTypeManager$BondType in_bondType) {
      super(in_tickType, in_bondType.id(), Integer.MAX_VALUE, in_name);
      this.bondType = in_bondType;
   }
   /**
    * The bond type translates the exchange name instead of reading it from in_contract directly.
    */
   @Override
   public String getExchangeName(ErrorCodes in_contract)
   {
      return this.bondType.translateExchange(in_contract);
   }
}
