/*
 * Immutable row of the unbalanced-model table. It holds an account name, a key, error codes and
 * the numbers behind its localized hint message.
 */
package feature.models.checkbalance;

import jalrotor.def.AccountSpec;

import jclient.ErrorCodes;

import ji18n.Language;

public class UnbalancedModel {
   private final String account; // The name of the Model
   private final double basis;
   private final String accountKey;
   private final ErrorCodes codes;
   private final int count;
   private final double weight;
   private final int units; // Units for the hint message

   public UnbalancedModel(String account, String accountKey, ErrorCodes codes, double basis, int count, double weight, int units) {
      this.account = account;
      this.accountKey = accountKey;
      this.codes = codes;
      this.basis = basis;
      this.count = count;
      this.weight = weight;
      this.units = units;
   }

   public String getAccount() {
      return account;
   }

   public String getHintText() {
      // Fills the Model_Unbalanced_Hint pattern with, in order, the key's display name, the units,
      // the codes' description and the rebalance amount. The pattern's placeholders must fit those
      // four values.
      return String.format(Language.get("Model_Unbalanced_Hint"),
                           new AccountSpec(accountKey).getDisplayName(), units,
                           codes.describe(), getRebalanceAmount());
   }

   private int getRebalanceAmount() {
      // Truncates toward zero: weight 3.5 and count 4 give 14, divided by basis 3 is 4.67, so 4. A
      // basis of 0 does not throw, because double division yields infinity or NaN, which the cast
      // turns into Integer.MAX_VALUE (or MIN_VALUE) or 0.
      return (int)(weight * count / basis);
   }

   @Override
   public String toString() {
      return account + " -> " + getHintText();
   }
}
