/*
 * Gathers contracts that form one group. Prices keyed by conId arrive through GroupDataCallback,
 * and contract data for each ContractItem arrives through ContractDataCallback. Callers add ids
 * and items, wait for isComplete, call buildLabel, and only then call buildRows, which uses the
 * label. GroupComparator sorts groups by that same label. Most branches take the full path only
 * when AbstractChangeRow.mode is 0.
 */
package jalrotor.postexpiry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jclient.ErrorCodes;

public class ContractGroup {
   
   private final List conIds = new ArrayList();

   /**
    * Keyed by boxed conId, so a repeated reply for one id replaces the earlier one and the size
    * counts distinct ids.
    */
   private Map prices = new HashMap();
   
   private final double totalPosition;
   
   private final double totalAvgCost;
      
   private final List contracts = new ArrayList();
  
   private String label = "";

   String getLabel() {
      return label;
   }

   List getContracts() {
      return contracts;
   }
   
   List getConIds() {
      return conIds;
   }
   
   public void addConIds(List cons) {
      conIds.addAll(cons);
   }
   
   public void addContracts(List cons) {
      contracts.addAll(cons);
   }
   
   void storePrice(int conId, ErrorCodes price) {
      prices.put(conId, price);
   }

   public ContractGroup(double totalPosition, double totalAvgCost)
	{
		this.totalPosition = totalPosition;
		this.totalAvgCost = totalAvgCost;
	}
   
   /**
    * In mode 0, the group is complete only when every conId has a stored price and every item has
    * a non-null contract. For example, with 2 conIds and 1 price it returns false. Other modes
    * skip the price count and check only the first item.
    */
   boolean isComplete()
	{
    	int mode = AbstractChangeRow.mode;
		if (mode == 0) {
			if (prices.size() < conIds.size()) {
				return false;
			}
		}
		
		for (Iterator it = contracts.iterator(); it.hasNext();) {
			ContractItem ci = (ContractItem)it.next();
			if (ci.getContract() == null) {
				return false;
			}
            if (mode != 0) break;
		}
		
		return true;
	}
	
	/**
	 * Builds the label from stored prices. It uses descriptions for a single-contract group or
	 * when one price matches an item, and short names otherwise. For example, short names "B" and
	 * "A" give "A/B". In non-zero modes the loop stops at the first entry, so the label is empty.
	 */
	void buildLabel() {
    	int mode = AbstractChangeRow.mode;
        List priceList = new ArrayList();
		for (Iterator it = prices.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry)it.next();
            if (mode != 0) break;
			
         String price = "";
			if (!isSingleContractGroup()) {
				ContractItem item = findSingleContract();
				if (item != null) {
					price = ((ErrorCodes)entry.getValue()).getDescription();
				} else {
					price = ((ErrorCodes)entry.getValue()).getShortName();
				}
			} else {
				price = ((ErrorCodes)entry.getValue()).getDescription();
			}
			priceList.add(price);
		}
		
		// Sorting makes the label independent of HashMap iteration order and of the order replies
		// arrived in.
		Collections.sort(priceList);
		
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < priceList.size(); ++i) {
			String price = (String)priceList.get(i);
			sb.append(price);
			if (i != priceList.size() - 1) {
				sb.append("/");
			}
		}
		
		label = sb.toString();
	}
	
    List buildRows() {
    	int mode = AbstractChangeRow.mode;
        List rv = new ArrayList();
		
		// A group of one item whose conId matches its only conId becomes a single row with state
		// NA and no children.
		if (mode == 0) {
			if (isSingleContractGroup()) {
				ContractItem item = (ContractItem)contracts.get(0);
				ExpandableChangeRow row = new ExpandableChangeRow(
					item.getConId(), label, totalAvgCost,
					item.getPosition(), totalPosition,
					item.getContract(),
					true,
					AbstractChangeRow$ExpandState.NA, null);
				rv.add(row);
				return rv;
			}
		}
		
		// If exactly one price matches an item, that item supplies the parent's contract and third
		// numeric value and is left out of the children. Otherwise the first item supplies the
		// parent's conId and contract, and the parent is marked without market data.
		boolean hasMktData = false;
		ContractItem item = findSingleContract();
		double marketValue = Double.MAX_VALUE;
      if (mode == 0) {
			if (item != null) {
				hasMktData = true;
				marketValue = item.getPosition();
			} else {
				item = (ContractItem)contracts.get(0);
			}
		}

		List children = new ArrayList();
		int selectable = 0;

		for (Iterator it = contracts.iterator(); it.hasNext();) {
			ContractItem child = (ContractItem)it.next();
            if (mode != 0) break;
			if (hasMktData && child == item) {
				continue;
			}

			// Children are indented leaves with Double.MAX_VALUE in the first and third numeric
			// slots, so those columns format blank.
			LeafChangeRow child_ci = new LeafChangeRow(
				child.getConId(), "    - " + child.getLabel(),
				Double.MAX_VALUE, child.getPosition(),
				Double.MAX_VALUE, child.getContract(),
				true);
			if (child_ci.hasMarketData()) {
				++selectable;
			}
			children.add(child_ci);
		}
		// The parent can open only if at least one child has market data; NA leaves toggle with
		// nothing to do.
		AbstractChangeRow$ExpandState expandState = selectable > 0
			? AbstractChangeRow$ExpandState.COLLAPSED
			: AbstractChangeRow$ExpandState.NA;
		ExpandableChangeRow row = new ExpandableChangeRow(
			item.getConId(), label, totalAvgCost,
			marketValue, totalPosition,
			item.getContract(),
			hasMktData,
			expandState, children);

		rv.add(row);
		
		return rv;
    }
	
   /**
    * In mode 0, returns the item whose conId equals the single price key, and only when exactly
    * one price is stored. For example, prices {42} and items 41, 42 return item 42.
    */
   private ContractItem findSingleContract() {
      int mode = AbstractChangeRow.mode;
		if (mode == 0) {
			if (prices.size() != 1) {
				return null;
			}
		}
		Integer singleConId = ((Integer[])prices.keySet().toArray(new Integer[1]))[0];
      for (Iterator it = contracts.iterator(); it.hasNext();) {
			ContractItem child = (ContractItem)it.next();
			if (mode == 0) {
				if (child.getConId() != singleConId.intValue()) {
					continue;
				}
			}
         return child;
		}
		return null;
	}
	
	/**
	 * In mode 0 this needs exactly one item, exactly one conId, and matching ids; other modes
	 * check only the item count.
	 */
	private boolean isSingleContractGroup() {
		int mode = AbstractChangeRow.mode;
		if (mode == 0) {
			if (contracts.size() != 1) {
				return false;
			}
			if (conIds.size() != 1) {
				return false;
			}
			if (((ContractItem)contracts.get(0)).getConId() != ((Integer)conIds.get(0)).intValue()) {
				return false;
			}
			return true;
		}
		
		return contracts.size() == 1;
	}
}
