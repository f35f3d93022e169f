// Stand-in for the broker's server: not part of the client. The similar-products scans.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Answers a similar-products scan list request (35=SL: 262 request id) with 35=SM (262, 146 the
 * number of scans, the payload their names a line each): one scan per security type of its
 * contracts ("Similar STK products", ...), in the order of contracts.txt.
 */
public class SimilarProductsDesk {
	public static final String REQUEST = "SL";
	public static final String ANSWER = "SM";

	private final List<String[]> contracts;

	public SimilarProductsDesk(List<String[]> contracts) {
		this.contracts = contracts;
	}

	public TagMessage answer(TagMessage msg) {
		Set<String> names = new LinkedHashSet<String>();
		for (String[] c : contracts)
			names.add("Similar " + c[2] + " products");
		StringBuilder lines = new StringBuilder();
		for (String name : names)
			lines.append(name).append('\n');
		byte[] payload = lines.toString().getBytes(StandardCharsets.UTF_8);
		return new TagMessage(ANSWER).set("262", msg.get("262")).set("146", names.size()).set("95", payload.length).setPayload(payload);
	}
}
