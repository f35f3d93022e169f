/*
 * Accepts exactly seven attribute classes of a peg-to-bench order and rejects every other
 * attribute.
 */
package feature.pegtobench.inline;

import feature.details.common.AttributeFilter;

import norrivio.Attribute;
import norrivio.attribs.StartingPrice;
import norrivio.attribs.StockRangeLower;
import norrivio.attribs.StockRangeUpper;
import norrivio.attribs.StockRefPrice;
import norrivio.pegtobench.PeggedChangeAmount;
import norrivio.pegtobench.ReferenceChangeAmount;
import norrivio.pegtobench.ReferenceContractId;

class PegToBenchAttributeFilter implements AttributeFilter {
    /**
     * accepts the attributes of a peg to bench order
     *
     * @param attribute
     *
     */
    public boolean accepts(Attribute attribute) {
        boolean result = false;

        // Compares exact classes, so a subclass of a listed class is rejected. A null attribute
        // throws NullPointerException here, and the order of the checks does not change the
        // result.
        if (attribute.getClass() == PeggedChangeAmount.class) result = true;
        else if (attribute.getClass() == ReferenceChangeAmount.class) result = true;
        else if (attribute.getClass() == ReferenceContractId.class) result = true;
        else if (attribute.getClass() == StockRefPrice.class) result = true;
        else if (attribute.getClass() == StartingPrice.class) result = true;
        else if (attribute.getClass() == StockRangeLower.class) result = true;
        else if (attribute.getClass() == StockRangeUpper.class) result = true;
        
        return result;
    }
}
