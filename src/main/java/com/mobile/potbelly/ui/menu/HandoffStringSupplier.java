/*
 * Produces one label from a DefaultHandoffStringProvider per call by choosing among six static
 * label methods by type and returning that method's result.
 */
package com.mobile.potbelly.ui.menu;

public final class HandoffStringSupplier implements dw.a_2 {
    /**
     * 0 pickup, 1 delivery, 2 curbside, 3 dineIn, 4 driveThru; any other value, including 5 or a
     * negative number, falls through to cateringLabel.
     */
    public final int type;
    public final DefaultHandoffStringProvider provider;

    public HandoffStringSupplier(DefaultHandoffStringProvider provider, int i) {
        type = i;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return DefaultHandoffStringProvider.pickupLabel(provider);
            case 1:
                return DefaultHandoffStringProvider.deliveryLabel(provider);
            case 2:
                return DefaultHandoffStringProvider.curbsideLabel(provider);
            case 3:
                return DefaultHandoffStringProvider.dineInLabel(provider);
            case 4:
                return DefaultHandoffStringProvider.driveThruLabel(provider);
            default:
                return DefaultHandoffStringProvider.cateringLabel(provider);
        }
    }
}
