package jalrorio.strategy;

import jsecdef.LegList;
import jsecdef.SecurityDefinition;

/**
 * A combo contract as a strategy lists it: its definition and its legs.
 */
public class ComboContract {

  private final SecurityDefinition definition;
  private final LegList legList;

  public ComboContract(SecurityDefinition definition, LegList legList) {
    this.definition = definition;
    this.legList = legList;
  }

  public SecurityDefinition getSecurityDefinition() {
    return definition;
  }

  public LegList getLegList() {
    return legList;
  }
}
