package trader.permticket.embed;

import norrivio.Attribute;

import feature.details.common.AttributeMatcher;

/**
 * Accepts only the attribute types that the controller is expecting
 */
class AttributeFilter implements AttributeMatcher
{

    /**
     * Ctor
     */
    AttributeFilter( PermTicketController controller ) {

        owner = controller;
    }

    @Override
    public boolean acceptsAttribute( Attribute attribute ) {

        // Looks up the attribute's exact runtime class in the controller's static type set. A null
        // attribute throws.
        return PermTicketController.getAttributeTypes().contains( attribute.getClass() );
    }

    /**
     * Write-once objects
     */
    final PermTicketController owner;
}
