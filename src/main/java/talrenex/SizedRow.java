package talrenex;

/** A row with a size of its own (an execution row: its filled quantity). */
public interface SizedRow {
	double getSize();
}
