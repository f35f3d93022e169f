package ixnorel;

import jclient.ContractDescriptor;

/**
 * The details a combo falls back on when its definitions are not looked up: the contract the
 * request named.
 */
class FallbackHandler {
   private final ContractDescriptor details;

   FallbackHandler(ContractDescriptor details) {
      this.details = details;
   }

   FallbackHandler getRequest() {
      return this;
   }

   ContractDescriptor getDetails() {
      return details;
   }
}
