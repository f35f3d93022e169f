package jcolumn;

public interface ScopedColumn {

	boolean isColumnScoped();
}
