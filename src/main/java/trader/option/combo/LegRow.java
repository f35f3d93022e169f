package trader.option.combo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

import jclient.ErrorCodes;

import jalrorio.ContractRecord;

import jfix.LegPosition;
import jfix.PutCall;

import jsecdef.SecurityDefinition;

/**
 * One row of the option combo table: a leg with its side, quantity, and the expiry, strike and
 * right that pick its option among the candidates of the chain. A row made for the underlying
 * is the stock leg.
 */
class LegRow
  implements OptionInstrument
{
  /** One contract per option of the chain, so a leg picked twice is the same contract. */
  private static final Map<Integer, ErrorCodes> contracts = new HashMap<Integer, ErrorCodes>();

  private ErrorCodes security;
  private int quantity;
  private LegPosition position = LegPosition.FIRST;
  private boolean duplicate;
  private String expiry;
  private double strike;
  private PutCall right = PutCall.CALL;
  private List candidates = new ArrayList();
  private ErrorCodes underlying;

  LegRow(ErrorCodes security, int quantity)
  {
    this.quantity = quantity;
    setSecurity(security);
  }

  private void setSecurity(ErrorCodes security)
  {
    this.security = security;
    if (security != null && security.getSecType() != null && security.getSecType().isOption())
    {
      expiry = security.getExpiry();
      strike = security.getStrike();
      right = security.getRightChar() == '0' ? PutCall.PUT : PutCall.CALL;
      underlying = security.getUnderlying();
    }
  }

  static ErrorCodes contractOf(SecurityDefinition def, ErrorCodes underlying)
  {
    synchronized (contracts)
    {
      ErrorCodes c = contracts.get(def.getConid());
      if (c == null)
      {
        c = new ErrorCodes();
        c.setDefinition(def);
        contracts.put(def.getConid(), c);
      }
      if (underlying != null && c.getUnderlying() == null)
        c.setUnderlying(underlying);
      return c;
    }
  }

  public ErrorCodes getSecurity()
  {
    return security;
  }

  public int getQuantity()
  {
    return quantity;
  }

  public void setQuantity(int quantity)
  {
    this.quantity = quantity;
  }

  public LegPosition getPosition()
  {
    return position;
  }

  public void setPosition(LegPosition position)
  {
    this.position = position;
  }

  public boolean isDuplicate()
  {
    return duplicate;
  }

  public void setDuplicate(boolean duplicate)
  {
    this.duplicate = duplicate;
  }

  /** A leg on a stock, or a combo or rule row, has no option to pick. */
  public boolean isReadOnly()
  {
    if (security == null)
      return false;
    return security.getSecType() == null || !security.getSecType().isOption();
  }

  /** The stock leg of the combo. */
  public boolean isStock()
  {
    return security != null && security != ErrorCodes.NO_CONTRACT && security.getSecType() != null
      && !security.getSecType().isOption();
  }

  public Expiry getExpiry()
  {
    return expiry == null ? null : new Expiry(expiry);
  }

  public String getExpiryText()
  {
    return expiry;
  }

  public void setExpiry(String expiry)
  {
    this.expiry = expiry;
  }

  public double getStrike()
  {
    return strike;
  }

  public void setStrike(double strike)
  {
    this.strike = strike;
  }

  /** The right the row picks among its candidates; null for rows that pick none. */
  public PutCall getRule()
  {
    return right;
  }

  public void setRule(PutCall right)
  {
    this.right = right;
  }

  /**
   * The options of the chain with the row's expiry and strike; the row's security becomes the one
   * of its right, or none when the chain has no such option.
   */
  public void setCandidates(List candidates)
  {
    this.candidates = candidates;
    recalculate();
  }

  public List getCandidates()
  {
    return candidates;
  }

  public void recalculate()
  {
    if (isReadOnly())
      return;
    PutCall rule = getRule();
    ErrorCodes found = null;
    for (Object o : candidates)
    {
      SecurityDefinition def = (SecurityDefinition) o;
      char r = Character.toUpperCase(def.getRight());
      boolean put = r == 'P' || r == '0';
      if (rule == null || (rule == PutCall.PUT) == put)
      {
        found = contractOf(def, underlying);
        break;
      }
    }
    security = found;
  }

  void setUnderlying(ErrorCodes underlying)
  {
    this.underlying = underlying;
  }

  /** The leg as the combo's legs hold it: ratio, side and contract. */
  public ContractRecord getLeg()
  {
    ContractRecord leg = new ContractRecord(quantity, position.getSideCode(), null);
    leg.setContract(security);
    if (security != null)
    {
      leg.setConid(security.getConid());
      leg.setSymbol(security.getSymbol());
      leg.setSecurityType(security.getSecType());
    }
    return leg;
  }

  /** The combo contract the row shows, for a combo row. */
  public ErrorCodes getCombo()
  {
    return null;
  }

  boolean isStrict()
  {
    return false;
  }

  public Border createBorder(JComponent jc)
  {
    return BorderFactory.createEmptyBorder(0, 2, 0, 2);
  }

  @Override
  public String toString()
  {
    return position + " " + quantity + " " + (security == null ? "-" : security.getSymbol())
      + " " + expiry + " " + strike + " " + right;
  }
}
