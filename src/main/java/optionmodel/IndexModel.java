package optionmodel;

/**
 * The option model of an index: an index is priced from a reference contract (one of its
 * futures), chosen and remembered in the host.
 */
class IndexModel {

  final OptionModelHost host;

  IndexModel(OptionModelHost host) {
    this.host = host;
  }
}
