package feature.fx.matrix;

/**
 * Reaches the table an FX matrix window shows.
 */
interface FxMatrixAccess
{
	FxMatrixTable getTable();
}
