/*
 * Holds a contract, a label, a flagged state and a vector of Orders taken from an OrderRow or a
 * bare contract, and checks them against a GridCellPanel. getContract can swap in the primary's
 * id, and containsMatch matches cells against that swapped value. flushTo moves the stored orders
 * into a cell and then empties the vector; matchesAny looks only at the first stored order.
 */
package jclient;

import java.util.Iterator;
import java.util.Vector;

class RequestState
{
	public boolean hasContract() {
		return this.contract != null;
	}
    private final ErrorCodes contract;
    private String label;
	
    public String getLabel() {
		return this.label;
	}
    
	/**
	 * When the flag is clear, the state is flagged and the contract is smart, getPrimary().getId()
	 * is returned instead of the stored contract.
	 */
	public ErrorCodes getContract()
	{
		final boolean flag = ClientApplication.flag;
		if (!flag) {
		    if (this.flagged) {
		        if (!flag) {
		            if (this.contract != null && this.contract.isSmart()) {
		                return this.contract.getPrimary().getId();
		            }
		        }
		    }
		}
		return this.contract;
	}
   
   /**
    * Compares by reference, not equals; a null stored contract gives false when the flag is clear.
    */
   public boolean isContract(final ErrorCodes contract) {
      ErrorCodes s1 = this.contract;
      if ( !ClientApplication.flag ) {
        if (s1 == null) {
            return false;
        }
        s1 = this.contract;
      }
      return s1 == contract;
   }




	private boolean flagged;
	
	public boolean isFlagged() {
		return this.flagged;
	}
	
	/**
	 * With the flag clear, the label is copied and a null report leaves entries empty; with it
	 * set, the report is added even if null.
	 */
	public RequestState(final OrderRow orderRow) {
		this.entries= new Vector();
		this.contract= orderRow.getContract();
		this.flagged= orderRow.isFlagged();
		if (!ClientApplication.flag) {
			this.label= orderRow.getLabel();
			if (orderRow.getReport() == null) {
				return;
			}
		}
		this.entries.add(orderRow.getReport());
	}


    private final Vector entries;
	
	/**
	 * flagged stays false, and there are no entries.
	 */
	public RequestState(final ErrorCodes contract) {
		this.entries= new Vector();
		this.contract= contract;
		this.label= "";
	}
	
	/**
	 * Without a contract the answer is always false.
	 */
	public boolean containsMatch(final GridCellPanel cell) {
		final ErrorCodes contract = this.getContract();
		boolean b;
		if (contract != null) {
			b = cell.matches(contract);
			if (ClientApplication.flag) {
				return b;
			}
			if (b) {
				return true;
			}
		}
		b = false;
		return b;
	}
	
	/**
	 * Each non-null entry is looked up by id in the report index, and the stored order is added to
	 * the cell only if the lookup finds one. When the flag is set and entries exist, it returns
	 * before clearing them.
	 */
	public void flushTo(final GridCellPanel cell) {
		final boolean b = ClientApplication.flag;
		final OrderIndex index = ClientApplication.getInstance().getReportIndex();
		for (final Order next : (Vector<Order>) this.entries) {
			if (b) {
				return;
			}
			Order s = next;
			if (!b) {
				if (s == null) {
					continue;
				}
				s = index.find(next.getId());
			}
			if (s != null) {
				cell.add(next);
			}
			if (b) {
				break;
			}
		}
		this.entries.clear();
	}
	
	/**
	 * Only the first entry's id is searched in orderBook, so an empty vector gives false.
	 */
	public boolean matchesAny(final GridCellPanel orderBook) {
		final boolean flag = ClientApplication.flag;
		final Iterator<Order> iterator= this.entries.iterator();
		boolean b = iterator.hasNext();
		if (!flag) {
            if (b) {
                return orderBook.indexOf(iterator.next().getId()) != -1;
            }
            b = false;
		}
		return b;
	}
}
