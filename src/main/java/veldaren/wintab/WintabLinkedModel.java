/*
 * A wintab model that also holds an Order it is linked to.
 */
package veldaren.wintab;

import jclient.Order;

public interface WintabLinkedModel
    extends WintabModel
{

    Order getLinkedModel();

    void setLinkedModel(Order model);

}
