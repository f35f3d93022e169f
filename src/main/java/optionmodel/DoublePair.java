/*
 * Mutable pair of doubles ordered only by its first value. compareTo ignores the second value, so
 * (1,5) and (1,9) compare as 0.
 */
package optionmodel;

public class DoublePair implements Comparable {

  public double first;
  public double second;

  public DoublePair(double first, double second) {
    this.first = first;
    this.second = second;
  }

  public int compareTo(Object o) throws ClassCastException {
    if (!(o instanceof DoublePair)) {
      throw new ClassCastException();
    }
    DoublePair another = (DoublePair) o;
    return (another.first < this.first) ? 1 : (another.first > this.first) ? -1
        : 0;
  }

  @Override
  public String toString() {
    return "(" + this.first + "," + this.second + ")";
  }
}
