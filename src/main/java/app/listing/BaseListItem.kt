/*
 * Base for list items that occupy size positions from start. Subclasses bind a holder and return
 * items by position, and the companion builds specs that begin right after that range.
 */
package app.listing

import androidx.recyclerview.widget.j0_2
import s1.b_2
import s1.d_2
import s1.l2_2
import yx.p_2

abstract class BaseListItem(
  @JvmField val start: Int,
  @JvmField val size: Int,
  @JvmField var kind: Int,
  // Only tells this constructor apart from the defaulted one.
  @Suppress("UNUSED_PARAMETER") marker: Byte,
) {
  /**
   * Sets kind to 0, so toString prints the simple class name, or an empty string when there is
   * none.
   */
  constructor(start: Int = 0, size: Int = 0) : this(start, size, 0, 0)

  open fun createItemInfo(view: j0_2?): b_2? = null

  abstract fun bindItem(
    holder: j0_2,
    position: d_2,
    gridSpec: l2_2,
    callbacks: a2.o_2,
    recordEvent: RecordEvent?,
  )

  abstract fun getItem(position: Int): Any?

  override fun toString(): String =
    when (kind) {
      0 -> this::class.simpleName ?: ""
      else -> super.toString()
    }

  companion object {
    @JvmStatic
    fun buildSpec(item: BaseListItem, builders: Array<p_2>): ux.c_2 =
      ux.c_2(item.start + item.size, builders)

    /**
     * The spec begins at start + size. For example, start 3 and size 2 give 5.
     */
    @JvmStatic
    fun buildDefaultSpec(item: BaseListItem): ux.b_2 =
      ux.b_2(item.start + item.size, 1, 1, 0)

    @JvmStatic
    fun buildEmptySpec(): ux.b_2 = ux.b_2(0, 1, 1, 0)
  }
}
