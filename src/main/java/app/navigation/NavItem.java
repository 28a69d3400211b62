/*
 * Every NavItem implementation must supply getType, which returns a DeliveryAddress.
 */
package app.navigation;

public interface NavItem {
    DeliveryAddress getType();
}
