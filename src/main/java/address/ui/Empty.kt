/*
 * Parcelable singleton item with no payload; its type is always 0.
 */
package address.ui

import kotlinx.parcelize.Parcelize

@Parcelize
public object Empty : BaseParcelableItem() {

    public override val type: Int
        get() = 0
}
