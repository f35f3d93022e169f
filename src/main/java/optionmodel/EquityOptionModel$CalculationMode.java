package optionmodel;

/**
 * How an option model recalculates: at once on each update, or paced with the other models.
 */
public enum EquityOptionModel$CalculationMode {
  DIRECT,
  PACED
}
