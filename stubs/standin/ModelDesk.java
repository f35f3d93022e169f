// Stand-in for the broker's server: not part of the client. The advisor's models.
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the models of the accounts, the owners' models of model-accounts.txt ("owner;model;..."),
 * changed by the client's requests. A model request (35=MD: 320 request id, 1 account, 6911 type, 6913
 * model, 6914 value) is answered with 35=ME: 320, 1, 6911 and GET_MODELS: 6913 the account's
 * models and 6914 their values ("," between them); CREATE_MODEL, DELETE_MODEL, ADD_CURRENCY,
 * ADD_DEFAULT_CURRENCY: 6913 the model and 6914 its value once done, or 58 the reason;
 * GET_ACCOUNTS: 6915 the accounts that hold the model (its owners and the model's accounts, which
 * hold it as their owner does).
 */
public class ModelDesk {
	public static final String REQUEST = "MD";
	public static final String ANSWER = "ME";
	static final String REQ_ID = "320";
	static final String ACCOUNT = "1";
	static final String TYPE = "6911";
	static final String MODEL = "6913";
	static final String VALUE = "6914";
	static final String ACCOUNTS = "6915";

	private final Set<String> knownAccounts;
	private final Map<String, Map<String, String>> models = new LinkedHashMap<String, Map<String, String>>();

	public ModelDesk(File file, Set<String> knownAccounts) {
		this.knownAccounts = knownAccounts;
		for (String a : knownAccounts)
			models.put(a, new LinkedHashMap<String, String>());
		if (file.exists()) {
			try {
				for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
					String[] f = line.split(";", -1);
					if (line.startsWith("#") || f.length < 3 || !models.containsKey(f[0]))
						continue;
					// owner;model;account|target;...: the owner holds the model
					if (!models.get(f[0]).containsKey(f[1]))
						models.get(f[0]).put(f[1], "");
					// owner;model;account;ACCOUNT: the model's account holds it too
					if ("account".equals(f[2]) && f.length > 3)
						models.computeIfAbsent(f[3], k -> new LinkedHashMap<String, String>()).put(f[1], "");
				}
			} catch (IOException e) {
				System.out.println("no models: " + e);
			}
		}
	}

	/** Whether the account holds the model now. */
	public boolean holds(String account, String model) {
		return models.containsKey(account) && models.get(account).containsKey(model);
	}

	public TagMessage answer(TagMessage request) {
		String account = request.get(ACCOUNT);
		String type = request.get(TYPE);
		String model = request.get(MODEL);
		String value = request.get(VALUE);
		TagMessage answer = new TagMessage(ANSWER).set(REQ_ID, request.get(REQ_ID)).set(TYPE, type);
		if (account != null)
			answer.set(ACCOUNT, account);
		if ("GET_ACCOUNTS".equals(type)) {
			List<String> holders = new ArrayList<String>();
			for (Map.Entry<String, Map<String, String>> e : models.entrySet())
				if (e.getValue().containsKey(model))
					holders.add(e.getKey());
			return answer.set(ACCOUNTS, String.join(",", holders));
		}
		Map<String, String> mine = models.get(account);
		if (mine == null)
			return answer.set(TagMessage.TEXT, "unknown account " + account);
		if ("GET_MODELS".equals(type)) {
			List<String> values = new ArrayList<String>();
			for (String v : mine.values())
				values.add(v == null ? "" : v);
			answer.set(MODEL, String.join(",", mine.keySet()));
			return answer.set(VALUE, String.join(",", values));
		}
		if (model == null || model.isEmpty())
			return answer.set(TagMessage.TEXT, "no model named");
		if ("CREATE_MODEL".equals(type)) {
			if (mine.containsKey(model))
				return answer.set(TagMessage.TEXT, "model " + model + " exists");
			mine.put(model, value == null ? "" : value);
		} else if ("DELETE_MODEL".equals(type)) {
			if (mine.remove(model) == null)
				return answer.set(TagMessage.TEXT, "no model " + model);
			return answer.set(MODEL, model);
		} else if ("ADD_DEFAULT_CURRENCY".equals(type) || "ADD_CURRENCY".equals(type)) {
			if (!mine.containsKey(model))
				return answer.set(TagMessage.TEXT, "no model " + model);
			String old = mine.get(model);
			mine.put(model, "ADD_CURRENCY".equals(type) && old != null && !old.isEmpty() ? old + "/" + value : value);
		} else {
			return answer.set(TagMessage.TEXT, "unknown request " + type);
		}
		answer.set(MODEL, model);
		return value == null || value.isEmpty() ? answer : answer.set(VALUE, value);
	}
}
