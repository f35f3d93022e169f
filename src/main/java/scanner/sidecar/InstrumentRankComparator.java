package scanner.sidecar;

import java.util.Comparator;

import scanner.ContractRow;

/**
 * Orders scan rows by their rank in the scan.
 */
class InstrumentRankComparator implements Comparator
{
	public int compare(Object a, Object b)
	{
		return Integer.compare(rank(a), rank(b));
	}

	private static int rank(Object row)
	{
		return row instanceof ContractRow ? ((ContractRow) row).getScanContract().getRank() : Integer.MAX_VALUE;
	}
}
