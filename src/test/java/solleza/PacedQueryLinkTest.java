package solleza;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import rallero.HmdsRequestType;

import scanner.ScanSubscriptionRequest;
import scanner.ScanSubscriptionRequester;

/**
 * A scan cancelled while its answer is on the way: the answer still comes back to the link that
 * sent the query, which drops it, instead of reaching the history responses' parser (which knows
 * no ScanResponse).
 */
class PacedQueryLinkTest {

	@Test
	void answerOfAScanCancelledInFlightIsTakenByTheLink() {
		List<Object> sent = new ArrayList<>();
		HmdsManager manager = new HmdsManager() {
			@Override
			public boolean isReady() {
				return true;
			}

			@Override
			public void send(List requests) {
				sent.addAll(requests);
			}
		};
		PacedQueryLink link = manager.getPacedLink();
		ScanSubscriptionRequest request = new ScanSubscriptionRequest("STK", "STK.US", "TOP_PERC_GAIN", null, 10);
		String id = request.createQuery().getKey().toString();
		String answer = "<ScanResponse><id>" + id + "</id><contracts/></ScanResponse>";

		assertTrue(link.send(HmdsRequestType.SCANNER_SUBSCRIPTION, "scan-1", request, new ScanSubscriptionRequester()));
		link.cancel(HmdsRequestType.SCANNER_SUBSCRIPTION, "scan-1");
		assertTrue(sent.size() == 2, "the query and its cancel went out: " + sent);

		assertTrue(link.onResponse(answer));
		assertFalse(link.onResponse(answer), "a second answer names no query of the link");
	}
}
