package talrenex;

import jalrotor.def.AccountSpec;

/**
 * An account's model, named by its key "account/model".
 */
public class ModelAccountSpec extends AccountSpec {

	public ModelAccountSpec(String key) {
		super(key);
	}
}
