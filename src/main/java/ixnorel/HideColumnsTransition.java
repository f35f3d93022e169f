package ixnorel;

/**
 * Continues a combo's market data request once its contract check has finished; fromCache tells
 * whether the combo's definition is to be taken as a whole (cached) or leg by leg.
 */
interface HideColumnsTransition {
   void forward(boolean fromCache);
}
