/*
 * Payload message whose payload is the makeRW command.
 */
package obtator.teltelio;

public class MakeRwMessage extends PayloadMessage {
	private static final String command = "makeRW";

	public MakeRwMessage() {
		super("makeRW");
	}
}
