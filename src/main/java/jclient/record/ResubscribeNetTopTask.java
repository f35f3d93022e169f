/*
 * Resubscribes net-top market data for ticker-row contracts. It first collects contracts whose
 * subscription is active, whose instrument supports net pricing and whose data subscription is
 * net-top. For each, it either hands the contract straight to a ResubscribeConsumer or asks its
 * data subscription to resubscribe with that consumer. Finally it turns the session progress
 * indicator off.
 */
package jclient.record;

import java.util.HashSet;
import java.util.Set;

import jclient.ErrorCodes;

import jutils.Logger;

class ResubscribeNetTopTask implements Runnable {

	final NetPricingManager owner;	
	
	ResubscribeNetTopTask(NetPricingManager owner) {
		this.owner = owner;
	}
	
	public void run() {		
		boolean flag = MarketRecord.FLAG;
		
		Logger.info("Resubscribe net-top market data subscription");

		Set<ErrorCodes> contracts = new HashSet<ErrorCodes>();

		for (ErrorCodes c : NetPricingManager.sessionOf(owner).tickerRows().contracts()) {
			boolean b = c.subscription().isActive();
			
			if (!flag) {			
				if (!b) {
					continue;
				}
				
				b = c.instrument().supportsNetPricing();
			}
			
			if (!flag) {				
				if (!b) {
					continue;
				}
				
				b = c.dataSubscription().isNetTop();				
			}

			if (!flag && b) {
				contracts.add(c);				
			}
			
			if (flag) {
				break;
			}
		}

		MarketDataConsumer resubscribeListener = new ResubscribeConsumer(this);

		for (ErrorCodes contract : contracts) {
			Logger.info("Reset data subscription - desubscribe: " + contract.description());
			
			if (flag) {
				return;
			}
			
			// Contracts without granted permissions skip the resubscribe request and go straight
			// to the consumer.
			if (!contract.permissions().isGranted()) {
				resubscribeListener.accept(contract);
			} else {					
				contract.dataSubscription().resubscribe(resubscribeListener);
			}
		}
		
		NetPricingManager.sessionOf(owner).progress().setActive(false);
	}
}
