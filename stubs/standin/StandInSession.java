// Stand-in for the broker's server: not part of the client. One client connection.
package standin;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves one connection, the login connection or a market data connection alike:
 * logon (35=A) -> auth start (35=S) -> password exchange in auth packets -> logon answer (35=A with
 * the session id in 6348), and a heartbeat (35=0) for every test request (35=1). A logon that
 * carries a live session id of its user is answered at once, without a new exchange.
 */
public class StandInSession implements Runnable {
	/** auth start fields: protocol version, auth state 1 = auth packets, config 1 = password only */
	private static final int AUTH_VERSION = 6;
	private static final int AUTH_STATE_XYZ = 1;
	private static final int AUTH_CONFIG_PASSWORD = 1;
	private static final String PASSED = "PASSED";
	private static final String FAILED = "FAILED";

	private static final AtomicInteger nextConnection = new AtomicInteger();
	/** session id -> user, for every login that passed since the start */
	private static final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
	private static final SecureRandom RANDOM = new SecureRandom();

	private final Socket socket;
	private final StandInSettings settings;
	private final int connectionId = nextConnection.incrementAndGet();
	private OutputStream out;
	private int outSeq;
	private String logonUser;
	private SrpServer srp;
	private final TickStream ticks = new TickStream(this::send);
	private final OrderDesk orders;
	private final ContractBook contracts;
	private final AccountDesk accounts;
	private final ModelSummaryDesk modelSummaries;
	private final ModelDesk models;
	private final HistoryDesk history;

	public StandInSession(Socket socket, StandInSettings settings) {
		this.socket = socket;
		this.settings = settings;
		this.contracts = new ContractBook(settings.dataFile("contracts.txt"));
		ticks.setCashPairs(contracts::cashPairOf);
		this.accounts = settings.accounts();
		this.modelSummaries = new ModelSummaryDesk(settings.dataFile("model-accounts.txt"));
		this.models = new ModelDesk(settings.dataFile("model-accounts.txt"), new java.util.LinkedHashSet<String>(java.util.Arrays.asList(accounts.getAccounts().split(","))));
		modelSummaries.setModels(models);
		this.orders = new OrderDesk(this::send, ticks, contracts::routeOf, this::onFill);
		orders.setPegs(new PegBenchDesk(ticks, contracts::symbolOf));
		orders.setLegs(conid -> new OptionDesk(ticks).symbolOf(conid, contracts));
		this.history = new HistoryDesk(this::send, ticks::currentPrice, ticks::advance, contracts::symbolOf);
	}

	/** The account and position subscriptions of this connection, answered again after each fill. */
	private final java.util.List<TagMessage> accountSubscriptions = new java.util.concurrent.CopyOnWriteArrayList<TagMessage>();

	private void onFill(String account, String conid, String symbol, boolean buy, double qty, double price) {
		// a model account's fill is booked where its values are served from (model-accounts.txt)
		(modelSummaries.isModelAccount(account) ? modelSummaries.accounts() : accounts).onFill(account, conid, symbol, buy, qty, price);
		for (TagMessage subscription : accountSubscriptions) {
			try {
				send(accounts.answer(subscription));
			} catch (IOException e) {
				return;
			}
		}
	}

	public void run() {
		try {
			out = socket.getOutputStream();
			DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
			log("connected from " + socket.getRemoteSocketAddress());
			boolean open = true;
			while (open) {
				Frame frame = Frame.read(in);
				if (frame == null)
					break;
				open = frame.isAuth() ? onAuthPacket(frame.getData()) : onTagMessage(TagMessage.parse(frame.getData()));
			}
		} catch (IOException e) {
			log("closed: " + e);
		} finally {
			ticks.stop();
			history.stop();
			try {
				socket.close();
			} catch (IOException e) {
			}
			log("disconnected");
		}
	}

	private boolean onTagMessage(TagMessage msg) throws IOException {
		String type = msg.getType();
		log("in  " + msg);
		if (TagMessage.LOGON.equals(type))
			return onLogon(msg);
		if (TagMessage.TEST_REQUEST.equals(type)) {
			TagMessage beat = new TagMessage(TagMessage.HEARTBEAT);
			if (msg.get(TagMessage.TEST_REQ_ID) != null)
				beat.set(TagMessage.TEST_REQ_ID, msg.get(TagMessage.TEST_REQ_ID));
			send(beat);
			return true;
		}
		if (TagMessage.LOGOUT.equals(type)) {
			send(new TagMessage(TagMessage.LOGOUT));
			return false;
		}
		if (TagMessage.AUTH_DATA.equals(type))
			return onAuthPacket(msg.getPayload());
		if (TickStream.MARKET_DATA_REQUEST.equals(type))
			ticks.onRequest(msg);
		if (OptionDesk.isChainRequest(msg))
			send(new OptionDesk(ticks).answer(msg));
		else if (ContractBook.SEARCH.equals(type))
			send(new OptionDesk(ticks).answer(msg, contracts));
		if (ContractBook.PRODUCTS.equals(type))
			send(contracts.products(msg));
		if (BulletinBoard.SUBSCRIBE.equals(type))
			for (TagMessage bulletin : new BulletinBoard(settings.dataFile("bulletins.txt")).answer(msg))
				send(bulletin);
		if (AccountDesk.ACCOUNT_REQUEST.equals(type) || AccountDesk.POSITION_REQUEST.equals(type)) {
			TagMessage models = AccountDesk.POSITION_REQUEST.equals(type) ? modelSummaries.positions(msg)
					: modelSummaries.accountValues(msg);
			TagMessage answer = models != null ? models : accounts.answer(msg);
			if (answer != null)
				send(answer);
			if (models == null && "1".equals(msg.get(TickStream.REQUEST_KIND)))
				accountSubscriptions.add(msg);
			// a cancel ends the account subscription its 320 names; a position cancel names its account (the
			// client keeps one position subscription an account and sends the cancel under a new 710)
			String key = AccountDesk.POSITION_REQUEST.equals(type) ? AccountDesk.ACCOUNT : ContractBook.REQUEST_ID;
			if ("2".equals(msg.get(TickStream.REQUEST_KIND)))
				accountSubscriptions.removeIf(m -> m.getType().equals(type) && String.valueOf(m.get(key)).equals(String.valueOf(msg.get(key))));
		}
		if (ModelDesk.REQUEST.equals(type))
			send(models.answer(msg));
		if (AccountDesk.MODEL_SUMMARY_REQUEST.equals(type)) {
			TagMessage summary = modelSummaries.summary(msg);
			send(summary != null ? summary : accounts.summary(msg));
		}
		if (NewsDesk.AUTH_REQUEST.equals(type))
			send(NewsDesk.answerAuth(logonUser, settings));
		if (CalendarDesk.REQUEST.equals(type))
			send(new CalendarDesk(ticks).answer(msg));
		if (SimilarProductsDesk.REQUEST.equals(type))
			send(new SimilarProductsDesk(contracts.all()).answer(msg));
		if (DividendDesk.REQUEST.equals(type))
			send(new DividendDesk(ticks).answer(msg));
		if (DepthDesk.REQUEST.equals(type))
			send(new DepthDesk(ticks).answer(msg));
		if (TradingHoursDesk.REQUEST.equals(type))
			send(new TradingHoursDesk(contracts::routeOf).answer(msg));
		TagMessage scan = HistoryDesk.REQUEST.equals(type) ? new ScannerDesk(contracts.all(), ticks::snapshot, ticks::advance).answer(msg) : null;
		TagMessage tape = HistoryDesk.REQUEST.equals(type) && scan == null ? new TapeDesk(ticks::currentPrice, contracts::symbolOf, ticks::trades).answer(msg) : null;
		if (tape == null && scan == null && HistoryDesk.REQUEST.equals(type))
			tape = new HistogramDesk(ticks::currentPrice, contracts::symbolOf).answer(msg);
		if (tape != null)
			send(tape);
		else if (scan != null)
			send(scan);
		else if (HistoryDesk.REQUEST.equals(type))
			history.onRequest(msg);
		if (HistoryDesk.CANCEL.equals(type))
			history.onCancel(msg);
		if (DlvDesk.REQUEST.equals(type))
			send(new DlvDesk(contracts, ticks).answer(msg));
		if (RiskDesk.REQUEST.equals(type))
			send(new RiskDesk(contracts, ticks).answer(msg));
		if (TransferDesk.REQUEST.equals(type) && new TransferDesk(accounts, modelSummaries.accounts()).onTransfer(msg))
			for (TagMessage subscription : accountSubscriptions)
				send(accounts.answer(subscription));
		if (OrderDesk.NEW_ORDER.equals(type))
			orders.onNewOrder(msg);
		if (OrderDesk.CANCEL.equals(type))
			orders.onCancel(msg);
		return true;
	}

	private boolean onLogon(TagMessage msg) throws IOException {
		logonUser = msg.get(TagMessage.USERNAME) != null ? msg.get(TagMessage.USERNAME) : msg.get(TagMessage.SENDER_SUB);
		String sessionId = msg.get(TagMessage.SESSION_ID);
		if (sessionId != null && logonUser != null && logonUser.equals(sessions.get(sessionId))) {
			sendLogonAnswer(sessionId);
			return true;
		}
		// version;connection;auth state;config: the login connection reads the last two after
		// dropping the first two tokens, a market data connection drops the second
		String params = AUTH_VERSION + ";" + String.format("%04d", connectionId) + ";" + AUTH_STATE_XYZ + ";" + AUTH_CONFIG_PASSWORD;
		send(new TagMessage(TagMessage.AUTH_START).setPayload(params.getBytes("US-ASCII")));
		return true;
	}

	private boolean onAuthPacket(byte[] payload) throws IOException {
		// auth data inside a tag message may still carry its "#%#%" and length
		if (payload.length >= 8 && payload[0] == Frame.AUTH_MARK[0] && payload[1] == Frame.AUTH_MARK[1]
				&& payload[2] == Frame.AUTH_MARK[2] && payload[3] == Frame.AUTH_MARK[3]) {
			byte[] inner = new byte[payload.length - 8];
			System.arraycopy(payload, 8, inner, 0, inner.length);
			payload = inner;
		}
		int typeId = XyzMessage.peekType(payload);
		if (typeId != XyzMessage.PASSWORD_TYPE) {
			log("in  auth packet of unsupported type " + typeId);
			return true;
		}
		XyzMessage msg = XyzMessage.parse(payload);
		log("in  " + msg);
		switch (msg.step) {
		case 1:
			srp = new SrpServer(msg.userName, settings.getPassword(msg.userName));
			XyzMessage params = new XyzMessage(2, msg.userName);
			params.modulus = SrpServer.N.toString(16);
			params.generator = SrpServer.G.toString(16);
			params.clientNonce = new BigInteger(64, RANDOM).toString(16);
			// a first message that already carries A goes on as step 3
			if (msg.clientPublic == null || msg.clientPublic.length() == 0) {
				sendAuth(params);
				return true;
			}
			return onClientPublic(msg);
		case 3:
			return onClientPublic(msg);
		case 5:
			return onClientProof(msg);
		default:
			log("unexpected step " + msg.step);
			return true;
		}
	}

	private boolean onClientPublic(XyzMessage msg) throws IOException {
		if (srp == null || !srp.setClientPublic(new BigInteger(msg.clientPublic, 16)))
			return sendResult(msg.userName, null, false);
		XyzMessage reply = new XyzMessage(4, msg.userName);
		reply.salt = srp.getSalt().toString(16);
		reply.serverPublic = srp.getServerPublic().toString(16);
		sendAuth(reply);
		return true;
	}

	private boolean onClientProof(XyzMessage msg) throws IOException {
		boolean passed = srp != null && settings.getPassword(msg.userName) != null && srp.checkProof(msg.clientProof);
		return sendResult(msg.userName, msg.clientProof, passed);
	}

	/**
	 * Step 6 with PASSED, then the logon answer; or step 6 with FAILED, the refusal the client
	 * shows, and the connection closes.
	 */
	private boolean sendResult(String user, String proof, boolean passed) throws IOException {
		XyzMessage result = new XyzMessage(6, user);
		if (passed)
			result.serverProof = srp.getServerProof(proof).toString(16);
		result.authResult = passed ? PASSED : FAILED;
		sendAuth(result);
		log((passed ? "login passed for " : "login refused for ") + user);
		if (!passed)
			return false;
		logonUser = user;
		String sessionId = new BigInteger(64, RANDOM).toString(16);
		sessions.put(sessionId, user);
		sendLogonAnswer(sessionId);
		return true;
	}

	private void sendLogonAnswer(String sessionId) throws IOException {
		TagMessage answer = new TagMessage(TagMessage.LOGON).set(TagMessage.USERNAME, logonUser).set(TagMessage.SESSION_ID, sessionId);
		// the user's market data entitlement; without real-time only delayed requests get ticks
		answer.set(TagMessage.MARKET_DATA, settings.getMarketData(logonUser));
		answer.set(TagMessage.CLEARED, settings.isCleared(logonUser) ? "1" : "0");
		answer.set(TagMessage.ALTERNATE_TAPE, settings.isAlternateTape(logonUser) ? "1" : "0");
		answer.set(TagMessage.SCANNER, "1");
		ticks.setRealtime(!"delayed".equals(settings.getMarketData(logonUser)));
		history.setRealtime(!"delayed".equals(settings.getMarketData(logonUser)));
		// the help menu's link lines, ";" between lines
		if (!settings.getHelpLinks().isEmpty())
			answer.set(TagMessage.HELP_LINKS, String.join(";", settings.getHelpLinks()));
		// a notice for the user, shown after the login
		String notice = settings.getNotice(logonUser);
		if (notice != null)
			answer.set(TagMessage.TEXT, notice);
		// the accounts the user trades in, with the advisor's model accounts (model-accounts.txt)
		java.util.Set<String> all = new java.util.LinkedHashSet<String>(java.util.Arrays.asList(accounts.getAccounts().split(",")));
		all.addAll(java.util.Arrays.asList(modelSummaries.accounts().getAccounts().split(",")));
		all.remove("");
		String names = String.join(",", all);
		if (names.length() > 0)
			answer.set(AccountDesk.ACCOUNT, names);
		send(answer);
	}

	/**
	 * Numbers the message in 34, except the auth start and auth data messages, whose raw text or
	 * bytes follow their first fields.
	 */
	private synchronized void send(TagMessage msg) throws IOException {
		if (!TagMessage.AUTH_START.equals(msg.getType()) && !TagMessage.AUTH_DATA.equals(msg.getType()))
			msg.set(TagMessage.SEQ_NUM, ++outSeq);
		log("out " + msg);
		Frame.writeTags(out, msg.toBytes());
	}

	private void sendAuth(XyzMessage msg) throws IOException {
		log("out " + msg);
		Frame.writeAuth(out, msg.toBytes());
	}

	private void log(String text) {
		System.out.println("[" + connectionId + "] " + text);
	}
}
