/*
 * Static contract checks for display, trading and quoting. With MarketRecord.FLAG clear, all three
 * give the same answer, the negation of resolveFlag, so a valid contract with a restriction fails
 * each.
 */
package jclient.record;

import jclient.ErrorCodes;

public class RecordPredicates {
	
	public static boolean isDisplayable(ErrorCodes contract) {
		boolean flag;
		flag = resolveFlag(contract);
		
		if (!MarketRecord.FLAG) {
			return !flag;		
		}
		
		return flag;
	}
	
	public static boolean isTradable(ErrorCodes contract) {
		boolean flag;
		
		flag = resolveFlag(contract);
		
		if (!MarketRecord.FLAG) {
			return !flag;
		}
		
		return flag;		
	}
	
	public static boolean isQuotable(ErrorCodes contract) {
		boolean flag;
		
		flag = resolveFlag(contract);
		
		if (!MarketRecord.FLAG) {
			return !flag;
		}
		
		return flag;		
	}
	
	/**
	 * The invalid check runs first, so hasRestriction is only asked of a valid contract.
	 */
	private static boolean resolveFlag(ErrorCodes contract) {
		boolean flag = MarketRecord.FLAG;
		boolean b = ErrorCodes.isInvalid(contract);
		
		if (!flag) {
			if (b) {
				return false;
			}
			
			b = contract.hasRestriction();
		}
		
		if (flag) {
			return b;
		}
		
		if (b) {
			return true;
		}
		
		return false;			
	}
}
