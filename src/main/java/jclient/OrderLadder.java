/*
 * Builds a ladder of orders from one base order: quantity copies spaced priceStep apart, plus the
 * matching net price, total value and a price-limit check. With ClientApplication.altFlow false,
 * each calculation returns 0 or false unless both quantity and priceStep are above zero. The
 * offset used by getNetPrice and getTotalValue equals the average distance of the levels that
 * generateLevels places. Buy orders are stepped on the primary price and other orders on the
 * secondary price, with the direction reversed for inverted orders.
 */
package jclient;

import jibtypes.OrderAction;

import jmarketrules.MarketRules;
import jmarketrules.PriceRule;

public class OrderLadder {
   private Order order;
   private int quantity;
   private double priceStep;

   public int getQuantity() {
      return this.quantity;
   }

   public double getPriceStep() {
      return this.priceStep;
   }

   public void setQuantity(int quantity) {
      this.quantity = quantity;
   }

   public void setPriceStep(double priceStep) {
      this.priceStep = priceStep;
   }

   public OrderLadder(Order order1) {
      boolean altFlow = ClientApplication.altFlow;
      // Defaults are 3 levels at 0.01; the step is replaced by the price rule's increment at the
      // primary price only when contract, market rules and price rule all exist and the increment
      // is not zero.
      this.quantity = 3;
      this.priceStep = 0.01D;
      this.order = order1;
      ErrorCodes contract = order1.getContract();
      if (!altFlow) {
         if (contract == null) {
            return;
         }
      }

      MarketRules rules = contract.getMarketRules();
      if (!altFlow) {
         if (rules == null) {
            return;
         }
      }

      PriceRule rule = rules.getPriceRule();
      if (!altFlow) {
         if (rule == null) {
            return;
         }

         rule = rules.getPriceRule();
      }

      double tick = rule.getIncrement(order1.getPrimaryPrice());
      if (tick != 0.0D) {
         this.priceStep = tick;
      }
   }

   public double getTotalValue() {
      boolean altFlow = ClientApplication.altFlow;
      // A quantity or step of zero or less gives 0, whichever of the two fails first.
      int sign = this.quantity;
      if (!altFlow) {
         if (sign <= 0) {
            return 0.0D;
         }

         sign = this.priceStep < 0.0D ? -1 : this.priceStep == 0.0D ? 0 : 1;
      }

      if (sign <= 0) {
         return 0.0D;
      }

      // For primary 10.00, offset 0.02, multiplier 100 and quantity 3 this is 10.02 × 100 × 3 =
      // 3006.
      double value = (this.order.getPrimaryPrice() + this.getOffset()) * this.order.getMultiplier();
      return value * (double)this.quantity;
   }

   public double getNetPrice() {
      boolean altFlow = ClientApplication.altFlow;
      int sign = this.quantity;
      if (!altFlow) {
         if (sign <= 0) {
            return 0.0D;
         }

         sign = this.priceStep < 0.0D ? -1 : this.priceStep == 0.0D ? 0 : 1;
      }

      if (sign <= 0) {
         return 0.0D;
      }

      return this.order.getPrimaryPrice() + this.getOffset();
   }

   // Half of the ladder span, negated for inverted orders.
   private final double getOffset() {
      boolean altFlow = ClientApplication.altFlow;
      int sign = this.quantity;
      if (!altFlow) {
         if (sign <= 0) {
            return 0.0D;
         }

         sign = this.priceStep < 0.0D ? -1 : this.priceStep == 0.0D ? 0 : 1;
      }

      if (sign <= 0) {
         return 0.0D;
      }

      // With quantity 3 and step 0.01 this is 0.01 × 4 / 2 = 0.02, the mean of the level distances
      // 0.03, 0.02 and 0.01.
      double offset = this.priceStep * (double)(this.quantity + 1) / 2.0D;
      return this.order.isInverted() ? -offset : offset;
   }

   public boolean isOutOfRange() {
      boolean altFlow = ClientApplication.altFlow;
      int sign = this.quantity;
      if (!altFlow) {
         if (sign <= 0) {
            return false;
         }

         sign = this.priceStep < 0.0D ? -1 : this.priceStep == 0.0D ? 0 : 1;
      }

      if (sign <= 0) {
         return false;
      }

      // Double.MAX_VALUE in either limit means that side has no limit, and the check on that side
      // then gives false.
      double min = this.order.getContract().getPriceLimits().getLow();
      double max = this.order.getContract().getPriceLimits().getHigh();
      if (!altFlow) {
         if (this.order.isInverted()) {
            // Inverted buys compare primary minus one step with the low limit; inverted sells
            // compare secondary plus one step with the high limit.
            if (this.order.getAction() == OrderAction.BUY) {
               if (min != Double.MAX_VALUE) {
                  double price = this.order.getPrimaryPrice() - this.priceStep;
                  if (!(price < min)) {
                     return false;
                  }
               }

               return min != Double.MAX_VALUE;
            }

            if (max != Double.MAX_VALUE) {
               double price = this.order.getSecondaryPrice() + this.priceStep;
               if (!(price > max)) {
                  return false;
               }
            }

            return max != Double.MAX_VALUE;
         }
      }

      // Uninverted buys are out of range when primary plus one step exceeds the high limit:
      // primary 10.00, step 0.05 and high 10.02 give 10.05 > 10.02, so true; a price equal to the
      // limit is in range.
      if (this.order.getAction() == OrderAction.BUY) {
         int state = max > Double.MAX_VALUE ? 1 : max == Double.MAX_VALUE ? 0 : -1;
         if (!altFlow) {
            if (state != 0) {
               double price = this.order.getPrimaryPrice() + this.priceStep;
               state = price > max ? 1 : price == max ? 0 : -1;
               if (state <= 0) {
                  return false;
               }

               state = 1;
            }
         }

         return (state & 1) != 0;
      }

      // Uninverted sells are out of range only when secondary minus one step falls below the low
      // limit.
      int state = min > Double.MAX_VALUE ? 1 : min == Double.MAX_VALUE ? 0 : -1;
      if (!altFlow) {
         if (state != 0) {
            double price = this.order.getSecondaryPrice() - this.priceStep;
            state = price < min ? -1 : price == min ? 0 : 1;
            if (state >= 0) {
               return false;
            }

            state = 1;
         }
      }

      return (state & 1) != 0;
   }

   public void generateLevels() {
      boolean altFlow = ClientApplication.altFlow;
      ClientApplication app = this.order.getApplication();
      boolean buyOrder = this.order.getAction() == OrderAction.BUY;
      boolean upsideDown = this.order.isInverted();
      double price = buyOrder ? this.order.getPrimaryPrice() : this.order.getSecondaryPrice();
      ErrorCodes contract = this.order.getContract();
      int count = 0;

      // Each level starts as a copy of the base order and joins its group if it is grouped, then
      // is placed with the base order's contract.
      while (count < this.quantity) {
         Order levelOrder = new Order(this.order);
         levelOrder.copyFrom(this.order);
         if (!altFlow) {
            if (this.order.isGrouped()) {
               this.order.getGroup().addOrder(levelOrder);
            }
         }

         // Distance shrinks from quantity × step down to one step: a buy at 10.00 with 3 levels of
         // 0.01 gets primaries 10.03, 10.02, 10.01, a sell gets secondaries 9.97, 9.98, 9.99, and
         // inverted orders flip the sign.
         double price1 = this.priceStep * (double)(this.quantity - count);
         if (levelOrder.getAction() == OrderAction.BUY) {
            levelOrder.setPrimaryPrice(upsideDown ? price - price1 : price + price1);
            if (altFlow) {
               levelOrder.setSecondaryPrice(upsideDown ? price + price1 : price - price1);
            }
         } else {
            levelOrder.setSecondaryPrice(upsideDown ? price + price1 : price - price1);
         }

         app.getOrderManager().placeOrder(levelOrder, contract);
         ++count;
         if (altFlow) {
            break;
         }
      }
   }
}
