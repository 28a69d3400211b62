/*
 * Records one coin history entry with its earned and redeemed counts, derives the net points, and
 * classifies the entry as earned, redeemed or unknown.
 */
package app.entity;

public final class UserTransaction {
    public final String date;
    public final int coinsEarned;
    public final int coinsRedeemed;
    public final int points;

    public UserTransaction(String date, int coinsEarned, int coinsRedeemed) {
        this.date = date;
        this.coinsEarned = coinsEarned;
        this.coinsRedeemed = coinsRedeemed;
        // Net change: for example, 50 earned and 20 redeemed gives 30. The int subtraction wraps
        // if it overflows.
        this.points = coinsEarned - coinsRedeemed;
    }

    public TransactionType getType() {
        // Redeemed is checked first, so a record with both counts nonzero is COINS_REDEEMED. Both
        // zero gives UNKNOWN.
        if (coinsRedeemed != 0) {
            return TransactionType.COINS_REDEEMED;
        }
        return coinsEarned != 0 ? TransactionType.COINS_EARNED : TransactionType.UNKNOWN;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserTransaction)) return false;

        UserTransaction that = (UserTransaction) o;

        // The date must be non-null, or equals and hashCode throw NullPointerException. Comparing
        // points adds nothing, since it is derived from the two counts.
        return this.date.equals(that.date) && this.coinsEarned == that.coinsEarned
                && this.coinsRedeemed == that.coinsRedeemed && this.points == that.points;
    }

    @Override
    public int hashCode() {
        int result = this.date.hashCode() * 31;
        result = (result + Integer.hashCode(this.coinsEarned)) * 31;
        result = (result + Integer.hashCode(this.coinsRedeemed)) * 31;
        result = (result + Integer.hashCode(this.points)) * 31;
        // Adds the constant Boolean.hashCode(false) after every field has been folded in with a
        // factor of 31.
        return Boolean.hashCode(false) + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UserTransaction(date=").append(this.date).append(", coinsEarned=")
                .append(this.coinsEarned).append(", coinsRedeemed=").append(this.coinsRedeemed).append(", points=");
        // The isExpired part is fixed text and is not read from any field.
        return sb.append(this.points).append(", isExpired=false)").toString();
    }
}
