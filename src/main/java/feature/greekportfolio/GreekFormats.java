package feature.greekportfolio;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * The number format the greek portfolio's numbers are typed and shown in: grouped, with up to four
 * decimals.
 */
final class GreekFormats
{
	private GreekFormats()
	{
	}

	static NumberFormat getNumberFormat()
	{
		// a format is not thread safe: each caller gets its own
		return new DecimalFormat("#,##0.####");
	}
}
