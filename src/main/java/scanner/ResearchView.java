package scanner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

/**
 * The legs of a scan contract split into tokens, e.g. "1234;5678" gives 1234 and 5678.
 */
public class ResearchView
{
	private final List<String> m_tokens = new ArrayList<String>();

	public ResearchView(String legs)
	{
		if (legs != null)
		{
			StringTokenizer st = new StringTokenizer(legs, ";,| ");
			while (st.hasMoreTokens())
			{
				m_tokens.add(st.nextToken());
			}
		}
	}

	public List<String> getTokens()
	{
		return Collections.unmodifiableList(m_tokens);
	}
}
