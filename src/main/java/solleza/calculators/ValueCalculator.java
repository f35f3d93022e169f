package solleza.calculators;

/**
 * Takes the prices of a query's ticks in order and computes a value from them.
 */
public interface ValueCalculator
{
  void add(double price);
}
