/*
 * A vector of Contract elements that declares its element class for jxmlable. Contracts can be
 * found by the combination of id, legs and underComp, and reindex ties each rank to its list
 * position.
 */
package scanner;

import java.util.Iterator;
import java.util.Vector;

import jutils.Logger;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

public class Contracts extends Vector
	implements ListOfXmlables, DontObfuscate
{

	/* for jxmlable */
	public Class getElementClass()
	{
		return Contract.class;
	}

	/* for jxmlable */
	public String getElementPackage()
	{
		return null;
	}	

	public Contracts()
	{
	}
	public Contracts(int initialCapacity)
	{
		super(initialCapacity);
	}

	
	/**
	 * @param contractID
	 * @param contractLegs
	 * @param contractUnderComp
	 * @return a non-Null instance on succes and Null otherwise
	 */
    public Contract findContract(int contractID,
    							String contractLegs,
    							String contractUnderComp) 
    {
        // Linear scan that returns the first contract matching all three keys, so when there are
        // duplicates the earliest one wins.
        for  (Iterator iter =this.iterator(); iter.hasNext();)
        {
        	Contract contract = (Contract)iter.next();
        	if  ( (contractID == contract.getContractID()) &&
        			Logger.isEqual(contractLegs, contract.getLegs()) &&
        			Logger.isEqual(contractUnderComp, contract.getUnderComp())
        		){

        		return contract;
        	}
        }

        return null;
    }
    
    /**
     * Sets each contract's rank to its index.
     */
    public void reindex()
    {
    	// Rank follows list order from 0: three contracts get ranks 0, 1 and 2. Call again after
    	// reordering or removing entries.
    	for (int i = 0; i < this.size(); i++)
		{
			Contract contract = (Contract)this.get(i);
    		contract.setRank(i);
		}
    }
    
    /**
     * Widens Vector's protected method to public; it removes fromIndex inclusive up to toIndex
     * exclusive.
     */
    @Override
    public void removeRange(int fromIndex, int toIndex)
    {
    		super.removeRange(fromIndex, toIndex);
    }
}
