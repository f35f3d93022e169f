package feature.rss;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Headlines by the contract they are about; one headline may stand under several contracts.
 */
public class HeadlineMap
{
	private final Map<ContractKey, List<Headline>> headlines = new LinkedHashMap<ContractKey, List<Headline>>();

	public void put( final ContractKey contract, final Headline headline )
	{
		headlines.computeIfAbsent( contract, k -> new ArrayList<Headline>() ).add( headline );
	}
}
