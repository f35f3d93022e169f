// Small stand-in for the outside library com.ib.nia (the option model service's registries).
package com.ib.nia.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.ib.jolt.ref.contract.ContractID;

/**
 * The option model service's registries: the reference contract that prices each underlying.
 */
public final class NiaService {

    private static final NiaService INSTANCE = new NiaService();

    private final ReferenceRegistry referenceRegistry = new ReferenceRegistry();

    private NiaService() {
    }

    public static NiaService getInstance() {
        return INSTANCE;
    }

    public ReferenceRegistry getReferenceRegistry() {
        return referenceRegistry;
    }

    /** Underlying to reference contract; an underlying set to itself is priced from its own price. */
    public static final class ReferenceRegistry {

        private final Map<ContractID, ContractID> references = new ConcurrentHashMap<ContractID, ContractID>();

        public void setReference(ContractID underlying, ContractID reference) {
            references.put(underlying, reference);
        }

        /** The reference of the underlying, the underlying itself when none was set. */
        public ContractID getReference(ContractID underlying) {
            ContractID reference = references.get(underlying);
            return reference != null ? reference : underlying;
        }
    }
}
