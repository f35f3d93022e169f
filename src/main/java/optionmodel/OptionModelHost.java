package optionmodel;

import java.util.HashMap;
import java.util.Map;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.refstore.ReferenceEntry;

/**
 * Holds what the option model keeps per underlying: the reference contract chosen for it and the
 * expiry of the reference loaded for each symbol.
 */
public class OptionModelHost {

  private final ReferenceStore referenceStore = new ReferenceStore();
  private final Map<String, String> referenceExpiries = new HashMap<String, String>();

  static ReferenceStore getReferenceStore(OptionModelHost host) {
    return host.referenceStore;
  }

  static void applyReference(OptionModelHost host, String symbol, String expiry) {
    synchronized (host.referenceExpiries) {
      host.referenceExpiries.put(symbol, expiry);
    }
  }

  /** The expiry of the reference contract loaded for the symbol, null before it loaded. */
  public String getReferenceExpiry(String symbol) {
    synchronized (referenceExpiries) {
      return referenceExpiries.get(symbol);
    }
  }

  public ReferenceEntry getReference(ContractID underlying) {
    return referenceStore.get(underlying);
  }

  /** The reference contract remembered for each underlying. */
  static class ReferenceStore {

    private final Map<ContractID, ReferenceEntry> entries = new HashMap<ContractID, ReferenceEntry>();

    synchronized void register(ContractID underlying, ReferenceEntry entry) {
      entries.put(underlying, entry);
    }

    synchronized ReferenceEntry get(ContractID underlying) {
      return entries.get(underlying);
    }
  }
}
