package trader.option.combo;

// Result of a delta request for a combo.
class DeltaResult 
{
    // price of the underlying
    double price;
    // delta of the combo, Double.MAX_VALUE when unknown
    double delta;
}
