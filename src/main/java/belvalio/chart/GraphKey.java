package belvalio.chart;

import java.util.Objects;

/**
 * The key of a graph in its chart's settings: its symbol and its type.
 */
public class GraphKey {

	private final String symbol;
	private final GraphType type;

	public GraphKey(String symbol, GraphType type) {
		this.symbol = symbol;
		this.type = type;
	}

	public String getSymbol() {
		return symbol;
	}

	public GraphType getType() {
		return type;
	}

	public boolean equals(Object o) {
		return o instanceof GraphKey && Objects.equals(symbol, ((GraphKey) o).symbol) && type == ((GraphKey) o).type;
	}

	public int hashCode() {
		return Objects.hash(symbol, type);
	}

	public String toString() {
		return symbol + "/" + type;
	}
}
