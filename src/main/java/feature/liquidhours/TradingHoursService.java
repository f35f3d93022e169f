package feature.liquidhours;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import jclient.ClientApplication;
import jclient.ExchangeListener;

import jconnection.ControlConnection;

import jfix.FieldEncoder;
import jfix.MessageHandler;

import jsecdef.SecurityDefinition;

import jutils.Logger;

/**
 * Asks the server for trading hours on the market data connection: 35=TH (262 request id; 6008
 * conid, else 207 exchange, 167 type and 6940 the exchange's schedule id). The answer 35=TI (262,
 * 6941 time zone, payload lines "day;trading hours;liquid hours;closed", day 20000102 Sunday ...
 * 20000108 Saturday or a calendar date yyyymmdd, hours "hhmm-hhmm") becomes the result; an answer
 * with 58 (error text) and no time zone fails the request.
 */
public class TradingHoursService {
  public static final String REQUEST = "TH";
  public static final String ANSWER = "TI";
  static final int PARAM_ID = 6940;
  static final int TIME_ZONE = 6941;

  private final AtomicInteger nextId = new AtomicInteger();
  private final Map pending = new HashMap();

  /** The hours of the contract with the id. */
  public void request(int conid, ResultHandler handler) {
    StringBuilder sb = start(handler);
    if (sb == null) return;
    FieldEncoder.writeInt(sb, 6008, conid);
    send(sb);
  }

  /** The hours of the contract the definition describes, at its exchange. */
  public void request(SecurityDefinition definition, ResultHandler handler) {
    StringBuilder sb = start(handler);
    if (sb == null) return;
    FieldEncoder.writeInt(sb, 6008, definition.getConid());
    FieldEncoder.writeField(sb, 207, definition.getExchange());
    send(sb);
  }

  /** The hours of an exchange's schedule. */
  public void request(ResearchView key, ResultHandler handler) {
    if (!(key instanceof ExchangeParam)) {
      handler.onFailure();
      return;
    }
    ExchangeParam param = (ExchangeParam) key;
    StringBuilder sb = start(handler);
    if (sb == null) return;
    if (param.getConid() != 0) {
      FieldEncoder.writeInt(sb, 6008, param.getConid());
    }
    FieldEncoder.writeField(sb, 207, param.getExchangeCode());
    if (param.getSecType() != null) {
      FieldEncoder.writeField(sb, 167, param.getSecType().getKey());
    }
    FieldEncoder.writeField(sb, PARAM_ID, param.getParamId());
    send(sb);
  }

  /**
   * The schedule id of the exchange's hours for the type: an exchange's schedule is named by its
   * own code, kept for later requests.
   */
  public void requestExchangeParamId(ExchangeParam param, ExchangeListener listener) {
    String id = param.getExchangeCode();
    if (Logger.isNotEmpty(id)) {
      ExchangeParam.remember(id, param.getSecType(), id.toUpperCase());
      id = id.toUpperCase();
    }
    listener.onExchangeParamId(id, ClientApplication.instance());
  }

  private StringBuilder start(ResultHandler handler) {
    if (ControlConnection.getMarketData() == null || !ControlConnection.getMarketData().hasActiveConnection()) {
      Logger.warn("Trading hours: no market data connection");
      handler.onFailure();
      return null;
    }
    int id = nextId.incrementAndGet();
    synchronized (pending) {
      pending.put(Integer.valueOf(id), handler);
    }
    StringBuilder sb = new StringBuilder();
    FieldEncoder.writeString(sb, 35, REQUEST);
    FieldEncoder.writeInt(sb, 262, id);
    return sb;
  }

  private void send(StringBuilder sb) {
    ControlConnection.sendMarketData(sb.toString());
  }

  /** The server's answer goes to the handler of its request. */
  public void onReply(MessageHandler msg) {
    ResultHandler handler;
    synchronized (pending) {
      handler = (ResultHandler) pending.remove(Integer.valueOf(msg.getInt(262)));
    }
    if (handler == null) {
      return;
    }
    SessionResult result = parse(msg.getString(TIME_ZONE), msg.getPayload());
    if (result == null) {
      Logger.warn("Trading hours refused: " + msg.getString(58));
      handler.onFailure();
      return;
    }
    handler.onResult(result);
  }

  /** The result of an answer's time zone and lines; null without a time zone. */
  static SessionResult parse(String timeZone, byte[] payload) {
    if (Logger.isEmpty(timeZone)) {
      return null;
    }
    TradingHours hours = new TradingHours();
    hours.setTimeZone(timeZone);
    if (payload != null) {
      for (String line : new String(payload, StandardCharsets.UTF_8).split("\n")) {
        String[] f = line.split(";");
        if (f.length < 4) {
          continue;
        }
        try {
          hours.addEntry(f[1], f[2], Integer.parseInt(f[0].trim()), Boolean.parseBoolean(f[3].trim()));
        } catch (NumberFormatException e) {
          Logger.warn("bad trading hours line: " + line);
        }
      }
    }
    return new SessionResult(timeZone, null, false, hours);
  }
}
