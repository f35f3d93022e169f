// Stand-in for the broker's server: not part of the client. The models of the advisor accounts.
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves the models of model-accounts.txt through the model summary (35=UM: 6912 request id, 263 N new /
 * C cancel / M modify, 1 name; answered with 35=UN, 6912 and a repeating group) and the position
 * request (35=AN):
 * M for an account that holds models lists them: 1 model, 6917 its value (the sum of its accounts'
 * values); N for a model lists its accounts: 1 account, 6917 its value; M for a model lists its
 * contracts: 6008 conid, 6917 target percent, 6918 actual percent (the contract's value over all
 * the model's accounts against the model's value). Positions of "owner/model" are the sums over
 * the model's accounts, those of "account/model" (or of the model account alone) the account's
 * lines; cash, positions and values of a model account come from the account lines of the file.
 * Anything else is left to the account desk.
 */
public class ModelSummaryDesk {
	static final String CONID = "6008";
	static final String ACTUAL = "6918";

	private final List<String[]> lines = new ArrayList<String[]>();
	private final AccountDesk accounts;
	private ModelDesk models;

	public ModelSummaryDesk(File file) {
		accounts = new AccountDesk(file);
		try {
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				if (line.trim().length() > 0 && !line.startsWith("#"))
					lines.add(line.split(";", -1));
			}
		} catch (IOException e) {
			System.out.println("no models: " + e);
		}
	}

	/** The desk of the models as the client created and deleted them, or null. */
	void setModels(ModelDesk models) {
		this.models = models;
	}

	private Set<String> modelsOf(String owner) {
		Set<String> models = new LinkedHashSet<String>();
		for (String[] l : lines)
			if (l.length > 2 && l[0].equals(owner) && (l[2].equals("account") || l[2].equals("target"))
					&& (this.models == null || this.models.holds(owner, l[1])))
				models.add(l[1]);
		return models;
	}

	private List<String> accountsOf(String model) {
		List<String> held = new ArrayList<String>();
		for (String[] l : lines)
			if (l.length > 3 && l[1].equals(model) && l[2].equals("account"))
				held.add(l[3]);
		return held;
	}

	/** Whether the account is one of the model's accounts. */
	private boolean isAccountOf(String account, String model) {
		for (String[] l : lines)
			if (l.length > 3 && l[1].equals(model) && l[2].equals("account") && l[3].equals(account))
				return true;
		return false;
	}

	boolean isModelAccount(String account) {
		for (String[] l : lines)
			if (l.length > 3 && l[2].equals("account") && l[3].equals(account))
				return true;
		return false;
	}

	private double modelValue(String model) {
		double value = 0;
		for (String account : accountsOf(model))
			value += accounts.valueOf(account);
		return value;
	}

	/** conid to {symbol, type, quantity, value} over the model's accounts */
	private Map<String, String[]> modelPositions(String model) {
		Map<String, String[]> sums = new LinkedHashMap<String, String[]>();
		for (String account : accountsOf(model)) {
			for (String[] p : accounts.positionsOf(account)) {
				String[] sum = sums.get(p[2]);
				if (sum == null)
					sums.put(p[2], sum = new String[] { p[3], p[4], "0", "0" });
				double quantity = Double.parseDouble(p[5]);
				sum[2] = String.valueOf(Double.parseDouble(sum[2]) + quantity);
				sum[3] = String.valueOf(Double.parseDouble(sum[3]) + quantity * Double.parseDouble(p[6]));
			}
		}
		return sums;
	}

	/** The answer to a model summary request about a model or the models of an account, or null. */
	public TagMessage summary(TagMessage request) {
		String name = request.get(AccountDesk.ACCOUNT);
		if (name == null)
			return null;
		TagMessage answer = new TagMessage(AccountDesk.MODEL_SUMMARY).set(AccountDesk.SUMMARY_REQ_ID,
				request.get(AccountDesk.SUMMARY_REQ_ID));
		String kind = request.get(TickStream.REQUEST_KIND);
		if (!modelsOf(name).isEmpty()) {
			if (!"M".equals(kind))
				return null;
			for (String model : modelsOf(name))
				answer.add(AccountDesk.ACCOUNT, model).add(AccountDesk.SUMMARY_VALUE, round(modelValue(model)));
			return answer;
		}
		List<String> held = accountsOf(name);
		if (held.isEmpty())
			return null;
		if ("C".equals(kind))
			return answer;
		if ("M".equals(kind)) {
			double total = modelValue(name);
			Map<String, String[]> positions = modelPositions(name);
			for (String[] l : lines) {
				if (l.length > 6 && l[1].equals(name) && l[2].equals("target")) {
					String[] sum = positions.get(l[3]);
					double actual = sum == null || total == 0 ? 0 : Double.parseDouble(sum[3]) / total * 100;
					answer.add(CONID, l[3]).add(AccountDesk.SUMMARY_VALUE, l[6]).add(ACTUAL, round(actual));
				}
			}
			return answer;
		}
		for (String account : held)
			answer.add(AccountDesk.ACCOUNT, account).add(AccountDesk.SUMMARY_VALUE, round(accounts.valueOf(account)));
		return answer;
	}

	/** The desk of the model accounts' cash and positions. */
	AccountDesk accounts() {
		return accounts;
	}

	/** The answer to an account request for a model account, or null for others. */
	public TagMessage accountValues(TagMessage request) {
		return isModelAccount(request.get(AccountDesk.ACCOUNT)) ? accounts.answer(request) : null;
	}

	/** The answer to a position request for "owner/model" or a model account, or null for others. */
	public TagMessage positions(TagMessage request) {
		String key = request.get(AccountDesk.ACCOUNT);
		if (key == null || "2".equals(request.get(TickStream.REQUEST_KIND)))
			return null;
		StringBuilder rows = new StringBuilder();
		int count = 0;
		int slash = key.indexOf('/');
		if (slash > 0 && modelsOf(key.substring(0, slash)).contains(key.substring(slash + 1))) {
			for (Map.Entry<String, String[]> e : modelPositions(key.substring(slash + 1)).entrySet()) {
				String[] s = e.getValue();
				double quantity = Double.parseDouble(s[2]);
				rows.append(e.getKey()).append(';').append(s[0]).append(';').append(s[1]).append(';').append(quantity)
						.append(';').append(quantity == 0 ? 0 : round(Double.parseDouble(s[3]) / quantity)).append('\n');
				count++;
			}
		} else if (isModelAccount(key) || slash > 0 && isAccountOf(key.substring(0, slash), key.substring(slash + 1))) {
			for (String[] p : accounts.positionsOf(slash > 0 ? key.substring(0, slash) : key)) {
				rows.append(p[2]).append(';').append(p[3]).append(';').append(p[4]).append(';').append(p[5]).append(';')
						.append(p[6]).append('\n');
				count++;
			}
		} else {
			return null;
		}
		TagMessage answer = new TagMessage(AccountDesk.POSITIONS).set(AccountDesk.POSITION_REQ_ID,
				request.get(AccountDesk.POSITION_REQ_ID)).set(AccountDesk.ACCOUNT, key).set(ContractBook.COUNT, count);
		if (count > 0) {
			byte[] payload = rows.toString().getBytes(StandardCharsets.UTF_8);
			answer.set(TickStream.RAW_LENGTH, payload.length).setPayload(payload);
		}
		return answer;
	}

	private static double round(double value) {
		return Math.round(value * 100) / 100.0;
	}
}
