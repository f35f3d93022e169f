/*
 * Computes combo-level greeks for order rows by summing per-leg greeks, and keeps live listeners
 * for enabled rows. The text methods go through formatGreek, which checks leg types and reads the
 * row's leg instruments from contractVectors. It then sums each leg's value from a shared
 * calculator with ratio and side applied, and formats the total or returns null. setEnabled keeps
 * enabledContracts, legListeners and the per-combo ComboHolder map in step. contractVectors is
 * filled through getContractVectors.
 */
package optionmodel;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jclient.TopView;
import jclient.ErrorCodes;
import jclient.OrderRow;
import jclient.ClientApplication;

import jalrorio.ContractRecord;
import jalrorio.LegList;

import jfix.ComboKey;
import jfix.Instrument;
import jfix.SecurityType;

import jutils.Logger;

public class GreeksModel {

  /**
   * Threshold below which accumulate skips a leg's ratio-times-greek product.
   */
  private static final double EPSILON = 1.0e-6;

  private final Set enabledContracts = Collections.synchronizedSet(new HashSet());
  /**
   * Maps a row key to the instruments of that row's legs; unregister clears the entry.
   */
  private final Map contractVectors = Collections.synchronizedMap(new HashMap());
  /**
   * Maps a leg combo key to the ComboHolder shared by enabled rows with the same legs.
   */
  private final Map combos = Collections.synchronizedMap(new HashMap());
  /**
   * Keeps each row's ComboListener so unregister removes the same instance it added.
   */
  private final Map legListeners = Collections.synchronizedMap(new HashMap());

  private static final NameComparator deltaCalc;
  private static final NameComparator gammaCalc;
  private static final NameComparator thetaCalc;
  private static final NameComparator vegaCalc;

  static {
    // The calculator constructors declare ModelDataException. It is rethrown unchecked so class
    // initialization fails rather than leaving a final field unassigned.
    try {
      deltaCalc = new DeltaCalculator();
      gammaCalc = new GammaCalculator();
      thetaCalc = new ThetaCalculator();
      vegaCalc = new VegaCalculator();
    }
    catch (ModelDataException e) {
      throw rethrow(e);
    }
  }

  private ClientApplication getTerminal() {
    return ClientApplication.getInstance();
  }

  public String deltaText(OrderRow c, TopView vc, int dec) {
    return this.formatGreek(c, vc, deltaCalc, dec);
  }

  public String gammaText(OrderRow c, TopView vc, int dec) {
    return this.formatGreek(c, vc, gammaCalc, dec);
  }

  public String thetaText(OrderRow c, TopView vc, int dec) {
    return this.formatGreek(c, vc, thetaCalc, dec);
  }

  public String vegaText(OrderRow c, TopView vc, int dec) {
    return this.formatGreek(c, vc, vegaCalc, dec);
  }

  /**
   * Leg types are checked before instruments are read. allLinked must pass first, because the
   * calculators call getOptionModel() on option instruments without a null check.
   */
  private String formatGreek(OrderRow c, TopView vc, NameComparator calc, int dec) {
    if (!this.hasValidLegs(c)) {
      return null;
    }
    Instrument[] vectors = this.getVectors(c);
    if (!this.allLinked(vectors)) {
      return null;
    }
    double delta = this.sumGreek(c.getContract(), vectors, calc, vc);
    return this.isValid(delta) ? calc.format(c.getContract(), delta, dec) : null;
  }

  /**
   * One missing instrument, invalid leg value or thrown exception discards the whole sum as
   * Double.MAX_VALUE. With no legs the initial marker comes back, and formatGreek treats it as
   * missing.
   */
  private double sumGreek(ErrorCodes ec, Instrument[] vectors, NameComparator calc, TopView vc) {

    try {

      // Double.MAX_VALUE marks a missing value
      double delta = Double.MAX_VALUE;
      LegList legs = ec.getLegs();

      for (int i = 0; i < legs.size(); i++) {

        Instrument vector = findVector(vectors, legs.get(i));
        if (vector == null) {
          return Double.MAX_VALUE;
        }

        double value = calc.calculate(vector, vc);
        if (!this.isValid(value)) {
          return Double.MAX_VALUE;
        }
        // Always passes side '1': bought legs count positive, sold legs negative.
        delta = this.accumulate('1', delta, legs.get(i), value);

      }

      return delta;

    } catch (ModelDataException e) {
      return Double.MAX_VALUE;
    }

  }

  private boolean isPrimary(char aggregateSide, ContractRecord leg) {
    return leg.hasSide(aggregateSide);
  }

  /**
   * Rejects the Double.MAX_VALUE marker, NaN and both infinities.
   */
  protected boolean isValid(double value) {
    return (value == Double.MAX_VALUE) ? false : (Double.isNaN(value) || Double.isInfinite(value)) ? false
        : true;
  }

  /**
   * A null array means the row's instruments were never stored. Non-option instruments pass
   * without a model.
   */
  private boolean allLinked(Instrument[] members) {
    if (members == null) {
      return false;
    }
    for (int i = 0; i < members.length; i++) {
      Instrument vector = members[i];
      if (vector.getType().isOption()) {
        if (((ErrorCodes) members[i]).getOptionModel() == null) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Example: a primary leg with ratio 2 and greek 0.5 adds 1.0, and a sold one subtracts 1.0. A
   * PERCENT leg with ratio 50 and greek 0.4 uses factor 0.5 and adds 0.2. The threshold check uses
   * the raw ratio.
   */
  private double accumulate(char aggregateSide, double greek, ContractRecord leg, double legGreek) {
    if (greek == Double.MAX_VALUE) {
      greek = 0.0;
    }
    if (Math.abs(leg.getRatio() * legGreek) > EPSILON) {
      double factor = (leg.getSecurityType() == SecurityType.PERCENT) ? leg.getRatio() / 100.0
          : leg.getRatio();
      return greek + (factor * legGreek * (isPrimary(aggregateSide, leg) ? 1.0 : -1.0));
    }
    return greek;
  }

  public boolean isEnabled(OrderRow c) {
    return enabledContracts.contains(c.getKey());
  }

  /**
   * Rows with unsupported or missing legs, and requests for the current state, are ignored, so
   * listeners are not added twice for one row.
   */
  public void setEnabled(OrderRow c, boolean value) {
    if (!hasValidLegs(c))
      return;
    if (value == isEnabled(c))
      return;
    if (value) {
      enabledContracts.add(c.getKey());
      registerListeners(c);
    } else {
      enabledContracts.remove(c.getKey());
      unregister(c);
    }
  }

  private ComboHolder getOrCreateCombo(OrderRow c) {

    ComboKey key = comboKey(c.getContract());
    ComboHolder combo = (ComboHolder) combos.get(key);

    if (combo == null) {
      combo = new ComboHolder(this);
      combos.put(key, combo);
    }

    combo.addRow(c);
    return combo;
  }

  /**
   * One listener instance is stored first and then added to every leg's market-data subscription
   * on that leg's exchange.
   */
  private void registerListeners(OrderRow c) {

    ErrorCodes ec = c.getContract();
    ComboHolder combo = getOrCreateCombo(c);
    ComboListener listener = new ComboListener(this, c, combo);
    legListeners.put(c.getKey(), listener);

    for (int i = 0; i < ec.getLegs().size(); i++) {
      ContractRecord leg = ec.getLegs().get(i);
      getTerminal().getMarketData().getSubscription(leg.getConid(), leg.getSecurityType()).addListener(leg
          .getExchange(), listener);
    }

  }

  /**
   * The row's leg listeners are detached first. Returns early when no vectors are stored, leaving
   * the holder in place; the holder's option listeners are detached only when the last row leaves.
   */
  private void unregister(OrderRow c) {

    ErrorCodes ec = c.getContract();
    ComboListener listener = (ComboListener) legListeners.remove(c.getKey());
    for (int i = 0; i < ec.getLegs().size(); i++) {
      ContractRecord leg = ec.getLegs().get(i);
      getTerminal().getMarketData().getSubscription(leg.getConid(), leg.getSecurityType()).removeListener(leg
          .getExchange(), listener);
    }
    Instrument[] vectors = this.getVectors(c);
    if (vectors == null) {
      return;
    }
    for (int i = 0; i < vectors.length; i++) {
      if (((ErrorCodes) vectors[i]).getOptionModel() != null)
        ((ErrorCodes) vectors[i]).getOptionModel().removeListener(listener.paced);
    }

    ComboKey key = comboKey(ec);
    ComboHolder combo = (ComboHolder) combos.get(key);

    if (combo == null) {
      Logger.error("EC is already unregistered as combo ec:" + ec);
    } else {
      // When no rows remain for this combo, the holder's listeners come off the option instruments
      // and their models, and the holder is dropped.
      if (combo.removeRow(c) == 0) {
        for (int i = 0; i < vectors.length; i++) {
          Instrument vector = vectors[i];
          if (vector.getType().isOption()) {
            ((ErrorCodes) vector).removeListener(combo);
            if (((ErrorCodes) vectors[i]).getOptionModel() != null)
              ((ErrorCodes) vectors[i]).getOptionModel().removeListener(combo);
          }
        }
        combos.remove(key);
      }
    }

    // Removes by the row key, as getVectors looks up.
    contractVectors.remove(c.getKey());

  }

  private ComboKey comboKey(ErrorCodes ec) {
    return ec.getLegs().getComboKey();
  }

  private Instrument[] getVectors(OrderRow c) {
    return (Instrument[]) contractVectors.get(c.getKey());
  }

  /**
   * Matches by conid and skips null slots. A null leg or no match returns null, which sumGreek
   * treats as missing.
   */
  private Instrument findVector(Instrument[] vectors, ContractRecord leg) {
    if (leg == null) {
      return null;
    }
    for (int i = 0; i < vectors.length; i++) {
      if ((vectors[i] != null) && (vectors[i].getConid() == leg.getConid())) {
        return vectors[i];
      }
    }
    return null;
  }

  /**
   * Accepts only option, PERCENT and OTHER leg types. A null row, contract or leg list is
   * rejected, and an empty leg list passes.
   */
  private boolean hasValidLegs(OrderRow c) {

    if (c == null)
      return false;

    ErrorCodes ec = c.getContract();

    if (ec == null)
      return false;

    LegList legs = c.getContract().getLegs();

    if (legs == null)
      return false;

    for (int i = 0; i < legs.size(); i++) {
      SecurityType stype = legs.get(i).getSecurityType();
      if (stype.isOption())
        continue;
      if (stype == SecurityType.PERCENT)
        continue;
      if (stype == SecurityType.OTHER)
        continue;
      return false;
    }
    return true;
  }

  /**
   * Package-level access that lets other classes store a row's leg instruments under its key.
   */
  static Map getContractVectors(GreeksModel model) {
    return model.contractVectors;
  }

  // Rethrows the exception unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
