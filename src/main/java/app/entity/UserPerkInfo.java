/*
 * Holds a user's coin balance, offers and coin history in final fields, with field-by-field
 * equality, hashing and a readable string form.
 */
package app.entity;

import java.util.List;

public final class UserPerkInfo {
    public final int coinBalance;
    /**
     * Declared as Object, although the constructor only accepts a List.
     */
    public final Object offers;
    public final List coinHistory;

    public UserPerkInfo(int coinBalance, List offers, List coinHistory) {
        this.coinBalance = coinBalance;
        this.offers = offers;
        this.coinHistory = coinHistory;
    }

    /** The coins history entries, as the coins history screen reads them. */
    @SuppressWarnings("unchecked")
    public List<UserTransaction> getTransactions() {
        // The cast is unchecked, so a history element of another type fails with
        // ClassCastException only when it is read as a UserTransaction.
        return (List<UserTransaction>) this.coinHistory;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserPerkInfo)) return false;

        UserPerkInfo that = (UserPerkInfo) o;

        if (this.coinBalance != that.coinBalance) return false;
        // Both lists must be non-null, because equals and hashCode call methods on them directly
        // and would throw NullPointerException.
        if (!this.offers.equals(that.offers)) return false;
        return this.coinHistory.equals(that.coinHistory);
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.coinBalance);
        result = 31 * result + this.offers.hashCode();
        return 31 * result + this.coinHistory.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UserPerkInfo(coinBalance=");
        sb.append(this.coinBalance);
        sb.append(", offers=");
        sb.append(this.offers);
        sb.append(", coinHistory=");
        sb.append(this.coinHistory);
        sb.append(')');
        return sb.toString();
    }
}
