// Stand-in for the broker's server: not part of the client. News bulletins.
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers a bulletin subscription (35=BR: 320 the request id, 263 1 = subscribe, 207 an exchange,
 * may be missing) with one 35=B per bulletin of bulletins.txt (lines "exchange;text"), of that
 * exchange when one is given: 320, 207 the exchange, 148 the text. Any other 263 gets no answer.
 */
public class BulletinBoard {
	public static final String SUBSCRIBE = "BR";
	public static final String BULLETIN = "B";
	public static final String HEADLINE = "148";
	public static final String EXCHANGE = "207";
	public static final String ACTION = "263";

	private final List<String[]> bulletins = new ArrayList<String[]>();

	public BulletinBoard(File file) {
		try {
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				if (line.trim().length() > 0 && !line.startsWith("#"))
					bulletins.add(line.split(";", 2));
			}
		} catch (IOException e) {
			System.out.println("no bulletins: " + e);
		}
	}

	public List<TagMessage> answer(TagMessage request) {
		List<TagMessage> answers = new ArrayList<TagMessage>();
		if (!"1".equals(request.get(ACTION)))
			return answers;
		String exchange = request.get(EXCHANGE);
		for (String[] b : bulletins) {
			if (b.length < 2 || (exchange != null && !b[0].equalsIgnoreCase(exchange)))
				continue;
			answers.add(new TagMessage(BULLETIN).set(ContractBook.REQUEST_ID, request.get(ContractBook.REQUEST_ID))
					.set(EXCHANGE, b[0]).set(HEADLINE, b[1]));
		}
		return answers;
	}
}
