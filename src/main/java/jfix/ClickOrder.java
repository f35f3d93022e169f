package jfix;

import feature.ctt.CTTOrderSide;

import jclient.ErrorCodes;

import scanner.monitor.ClickOrderResult;

/**
 * A click-to-trade order: contract, exchange, side, the price's distance to the market, and the
 * size and price the user confirmed in the answer it was placed with.
 */
public class ClickOrder {
  private final ErrorCodes contract;
  private final String exchange;
  private final CTTOrderSide side;
  private final double distance;
  private final int size;
  private final ClickOrderResult answer;

  public ClickOrder(ErrorCodes contract, String exchange, CTTOrderSide side, double distance, int size, ClickOrderResult answer) {
    this.contract = contract;
    this.exchange = exchange;
    this.side = side;
    this.distance = distance;
    this.size = answer.getSize();
    this.answer = answer;
  }

  public ErrorCodes getContract() {
    return contract;
  }

  public String getExchange() {
    return exchange;
  }

  public CTTOrderSide getSide() {
    return side;
  }

  public double getDistance() {
    return distance;
  }

  public int getSize() {
    return size;
  }

  public ClickOrderResult getAnswer() {
    return answer;
  }

  /** The price the order takes: the one confirmed. */
  public double getPrice() {
    return answer.getPrice();
  }
}
