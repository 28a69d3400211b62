/*
 * Immutable holder of a selected card brand, a dropdown flag, the available networks and an expiry
 * state, with field-wise equals, hashCode and toString. Both equals and hashCode call methods on
 * selectedCardBrand, availableNetworks and expiryDateState, so those three must be non-null.
 */
package app.compose;

import java.util.List;

public final class CardDetailsState {
    public final CardBrandChoice selectedCardBrand;
    public final boolean shouldShowCardBrandDropdown;
    /**
     * Typed as Object although the constructor only accepts a List, so equality and hashing use
     * that list's own equals and hashCode.
     */
    public final Object availableNetworks;
    public final ExpiryDateState expiryDateState;

    public CardDetailsState(
        CardBrandChoice selectedCardBrand,
        boolean shouldShowCardBrandDropdown,
        List availableNetworks,
        ExpiryDateState expiryDateState
    ) {
        this.selectedCardBrand = selectedCardBrand;
        this.shouldShowCardBrandDropdown = shouldShowCardBrandDropdown;
        this.availableNetworks = availableNetworks;
        this.expiryDateState = expiryDateState;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once. Otherwise other must be a CardDetailsState
        // whose four fields all match, the boolean by == and the rest by equals.
        if (this != other) {
            if (other instanceof CardDetailsState) {
                CardDetailsState state = (CardDetailsState) other;
                if (selectedCardBrand.equals(state.selectedCardBrand)
                        && shouldShowCardBrandDropdown == state.shouldShowCardBrandDropdown
                        && availableNetworks.equals(state.availableNetworks)
                        && expiryDateState.equals(state.expiryDateState)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The brand hash times 31 is combined with the dropdown flag by o.d0_2.i. The networks
        // hash is then added and the sum multiplied by 31 before the expiry hash is added.
        int result = o.d0_2.i(selectedCardBrand.hashCode() * 31, 31, shouldShowCardBrandDropdown);
        int withNetworks = (availableNetworks.hashCode() + result) * 31;
        return expiryDateState.hashCode() + withNetworks;
    }

    @Override
    public final String toString() {
        return "CardDetailsState(selectedCardBrand=" + selectedCardBrand + ", shouldShowCardBrandDropdown="
                + shouldShowCardBrandDropdown + ", availableNetworks=" + availableNetworks + ", expiryDateState="
                + expiryDateState + ")";
    }
}
