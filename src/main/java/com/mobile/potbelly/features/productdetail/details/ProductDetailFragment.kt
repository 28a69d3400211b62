/*
 * Shows one menu product in a simple sheet. The product comes from the fragment arguments, and its
 * name becomes the title. The category name, description and formatted price become the message,
 * one per line, with blank parts dropped so an empty description leaves no empty line. newInstance
 * builds the argument Bundle this screen reads.
 */
package com.mobile.potbelly.features.productdetail.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import com.mobile.potbelly.R
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.extensions.setTextOrHide
import com.mobile.potbelly.data.network.model.menu.MenuProduct
import com.mobile.potbelly.util.CurrencyFormatter

/** A menu product: its category, name, description and price. */
class ProductDetailFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_legacy_form, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when the fragment was created without arguments, so it has to be given a Bundle
        // such as the one from newInstance.
        val args = requireArguments()
        // Null if the arguments hold no product under ARG_PRODUCT. In that case the title is empty
        // and only the category name can appear in the message.
        val product = BundleCompat.getParcelable(args, ARG_PRODUCT, MenuProduct::class.java)
        (view.findViewById<View>(R.id.sheetTitle) as TextView).text = product?.name
        (view.findViewById<View>(R.id.sheetMessage) as TextView).setTextOrHide(
            listOfNotNull(
                args.getString(ARG_CATEGORY_NAME),
                product?.description,
                product?.let { CurrencyFormatter().format(it.cost, false) }
            ).filter { it.isNotBlank() }.joinToString("\n")
        )
    }

    companion object {
        const val ARG_CATEGORY_ID = "arg_category_id"
        const val ARG_PRODUCT = "arg_product"
        const val ARG_IMAGE_PATH = "arg_image_path"
        const val ARG_HANDOFF_MODE = "arg_handoff_mode"
        const val ARG_IS_CATERING = "arg_is_catering"
        const val ARG_CATEGORY_NAME = "arg_category_name"

        /** The screen's arguments, for navigating to it. */
        fun newInstance(
            categoryId: Long,
            product: MenuProduct,
            imagePath: String?,
            handOffMode: String,
            isCatering: Boolean,
            categoryName: String?
        ): Bundle = Bundle().apply {
            putLong(ARG_CATEGORY_ID, categoryId)
            // MenuProduct must be Parcelable to go in the Bundle. onViewCreated reads it back with
            // BundleCompat.getParcelable under the same key.
            putParcelable(ARG_PRODUCT, product)
            putString(ARG_IMAGE_PATH, imagePath)
            putString(ARG_HANDOFF_MODE, handOffMode)
            putBoolean(ARG_IS_CATERING, isCatering)
            putString(ARG_CATEGORY_NAME, categoryName)
        }
    }
}
