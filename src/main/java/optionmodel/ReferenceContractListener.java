/*
 * Receives the loaded candidate reference contracts for an underlying and picks one. An empty list
 * makes the underlying its own reference again. Otherwise the contract whose conid matches the
 * requested reference is preferred, with the first as fallback, and an expired choice is swapped
 * for an unexpired contract of the same rank. The chosen contract is stored under the reference ID
 * and applied to the underlying's detail, or parked as a holder. The pairing is then registered in
 * the host's reference store.
 */
package optionmodel;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.refstore.ReferenceEntry;
import com.ib.nia.service.NiaService;

import java.util.Iterator;
import java.util.List;

import investment.analysis.AppContext;
import ia.dependency.DependencyStore;

import jclient.ContractDetail;
import jclient.ErrorCodes;

import jutils.Logger;

import optionmodel.order.ContractsCallback;
import optionmodel.order.HedgeContract;

class ReferenceContractListener implements ContractsCallback
{
	final ContractID    underlyingContract;
	final ContractID 	referenceContract;
	final IndexModel    outer;
	
	ReferenceContractListener( IndexModel outer, ContractID underlyingContract, ContractID referenceContract )
	{
		this.outer = outer;
		this.underlyingContract = underlyingContract;
		this.referenceContract = referenceContract;
	}
	
    public void onContractsLoaded( int requestId, List contracts )
    {
        // This early return also keeps the later get(0) fallbacks from running on an empty list.
        if ( contracts.isEmpty())
        {
            Logger.warn( "NIA: reference contracts are not available for " + this.underlyingContract + ", restoring index price");
            NiaService.getInstance().getReferenceRegistry().setReference( this.underlyingContract, this.underlyingContract);  // restore index price...
            
            return;
        }

        // Test if reference contract ID returned from the server is present in the list of available contracts.

        HedgeContract contract = null;

        // Matches by conid only, and the first match wins.
        for ( Iterator iter = contracts.iterator(); iter.hasNext(); )
        {
            HedgeContract c = (HedgeContract)iter.next();

            if ( c.getConid() == this.referenceContract.getConid())
            {
                contract = c;
                break;
            }
        }

        // If the selected contract is not present in the list, select first one.

        if ( contract == null )
        {
            contract = (HedgeContract)contracts.get( 0);

            Logger.warn( "NIA: selected ref.contract " + this.referenceContract + " for " + this.underlyingContract + " doesn't exist, rollovered to the first one: " + contract.getConid());
        }

        // If the selected contract is expired, switch to the first unexpired contract of the same
        // rank, or to the first one if there is none.

        if ( contract.getStatus().isExpired())
        {
            // Example: with candidates [rank 1 expired, rank 1 live, rank 2 live] and the expired
            // one chosen, the live rank-1 contract is picked. If every rank-1 contract is expired,
            // the list's first element is used even if it is expired too.
            boolean notFound = true;
            
            for (Iterator iter = contracts.iterator(); iter.hasNext(); )
            {
            	HedgeContract c = (HedgeContract)iter.next();
            	
                if ( c.getRank() == contract.getRank() && !c.getStatus().isExpired())
                {
                    contract = c;
                    
                    notFound = false;
                    
                    break;
                }
            }
            
            if ( notFound )
            	contract = (HedgeContract)contracts.get(0);
                
            Logger.warn( "NIA: selected ref.contract " + this.referenceContract + " for " + this.underlyingContract + " is expired, rollovered to the next one: " + contract.getConid());
        }

        if ( contract != null )
        {
            // Register the reference contract
            DependencyStore ts = AppContext.getInstance().getDependencyStore();
            ErrorCodes ec = contract.getContract();
            
            // Stored under the requested reference ID, so lookups of that ID resolve to the chosen
            // contract even when its conid differs.
            ts.put( this.referenceContract, ec);

            ContractDetail cd;
            // A loaded underlying gets its reference model updated in place. Otherwise a holder
            // carrying the chosen contract is stored under the underlying ID.
            ErrorCodes ec2 = (ErrorCodes)ts.get( this.underlyingContract);
            if ( ec2 != null )
            {
                cd = ec2.getContractDetail();
                cd.getReferenceModel().setContract( contract);
                cd.update();
            }
            else
            {
                ts.put(this. underlyingContract, new ContractUpdateTaskHolder( this, contract));
            }

            // Remember the reference contract for the underlying
            ReferenceEntry ric = new ReferenceEntry( this.referenceContract);
            
            OptionModelHost.getReferenceStore(outer.host).register( this.underlyingContract, ric);
        }
    }	
}
