/*
 * SizeInfo view over an order: the index is fixed at construction, while enabled, editable and
 * count are read from the order on each call.
 */
package jclient;

class DelegatingSizeInfo implements veldaren.SizeInfo {

    DelegatingSizeInfo(Order context, int index) {
        this.context = context;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public boolean isEnabled() {
        return context.isEnabled();
    }

    public boolean isEditable() {
        return context.isEditable();
    }

    public int getCount() {
        return context.getCount();
    }

    final int index;
    final Order context;

}
