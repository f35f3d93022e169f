package feature.rss;

import feature.rss.newswire.NewsSource;

/**
 * A contract's news from one source: the key the news store files headlines under.
 */
public class ContractKey
{
	private final int contractId;
	private final NewsSource source;

	public ContractKey( final int contractId, final NewsSource source )
	{
		this.contractId = contractId;
		this.source = source;
	}

	public int getContractId()
	{
		return contractId;
	}

	public NewsSource getSource()
	{
		return source;
	}

	@Override
	public boolean equals( final Object o )
	{
		return o instanceof ContractKey && ( (ContractKey) o ).contractId == contractId && ( (ContractKey) o ).source == source;
	}

	@Override
	public int hashCode()
	{
		return contractId * 31 + ( source == null ? 0 : source.hashCode() );
	}

	@Override
	public String toString()
	{
		return contractId + "/" + source;
	}
}
