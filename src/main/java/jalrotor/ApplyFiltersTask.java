package jalrotor;

/**
 * A column the portfolio filters apply to; it can sort its rows.
 */
public interface ApplyFiltersTask {
	boolean isSortable();
}
