package feature.tape.query;

/**
 * One view of a tape query's ticks that the cache keeps chunks for, known by its name.
 */
class ResearchView {
  private final String name;

  ResearchView(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public String toString() {
    return name;
  }
}
