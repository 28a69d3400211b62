/*
 * Immutable sheet state that carries a checked flag and is compared by value.
 */
package address.ui;

public final class ShowCheckedState implements SheetStateMarker {
    public final boolean checked;

    public ShowCheckedState(boolean checked) {
        this.checked = checked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another ShowCheckedState with the same flag. hashCode uses that same flag,
        // so equal objects hash alike, and toString gives, for example, Show(isChecked=true).
        return (obj instanceof ShowCheckedState) && this.checked == ((ShowCheckedState) obj).checked;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.checked);
    }

    @Override
    public final String toString() {
        return "Show(isChecked=" + this.checked + ")";
    }
}
