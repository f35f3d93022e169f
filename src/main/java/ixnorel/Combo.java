package ixnorel;

import belvalio.DNUnderlyingInfo;

import jalrorio.ComboDataCenter;
import jalrorio.ContractRecord;

import jsecdef.SecDefReply;
import jsecdef.SecurityDefinition;

/**
 * A combo whose legs are checked against their contract details (ComboValidationProcessor2).
 */
interface Combo {
   String getSymbol();

   String getExchange();

   ComboLegList getLegs();

   ContractRecord getComboLeg(int conid);

   DNUnderlyingInfo getUnderlyingInfo();

   boolean attachSecDef(SecDefReply reply);

   boolean appendLeg(ComboLeg leg, SecurityDefinition def, SecDefReply reply);

   boolean updateLegs(SecurityDefinition contract, SecDefReply reply);

   /** The combo's data: its resolved legs and the request ids of their market data. */
   ComboDataCenter getDetails();

   boolean hasValidLegs();

   /** Whether the legs need their own market data requests (a directed combo of several legs). */
   boolean needsLegRequests();

   /** Whether the combo's kind is restricted (only SMART pair combos may be traded). */
   boolean isRestricted();
}
