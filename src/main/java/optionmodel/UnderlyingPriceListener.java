package optionmodel;

/** Told each change of an option's underlying price. */
public interface UnderlyingPriceListener {

  void onPriceChange(UnderlyingPrice price);
}
