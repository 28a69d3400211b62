package com.mobile.potbelly.compose.menu.reorder.model

const val IMAGE_DEFAULT_SANDBOX_BASE_PATH = "https://olo-images-sandbox.imgix.net/"

const val IMAGE_DEFAULT_BASE_PATH = "https://olo-images-live.imgix.net/"

const val IMAGE_TYPE_MOBILE_APP_LARGE = "MOBILE_APP_LARGE"

const val IMAGE_TYPE_MOBILE_APP = "MOBILE_APP"

const val IMAGE_MOBILE_WEB_APP_CUSTOMIZE = "MOBILE_WEB_APP_CUSTOMIZE"

const val IMAGE_TYPE_RESPONSIVE_LARGE = "RESPONSIVE_LARGE"

/**
 * Returns null when no image qualifies, and "" only when the matched image has an empty file name
 * and the imagePath/imageFileName fallback is missing.
 */
fun MenuRecentOrderUIModel.getRecentOrderImageUrl(baseUrl: String) : String? {
    var imgUrl : String? = null

    //Try to get Mobile App image, large or regular size
    images.find { it.groupName == IMAGE_TYPE_MOBILE_APP_LARGE || it.groupName == IMAGE_TYPE_MOBILE_APP}?.let {
        it.fileName?.let { fileName ->
            imgUrl = if (fileName.isEmpty()) {
                ""
            } else {
                // No separator is added here, so the prefix must end with "/".
                val urlPrefix = if (baseUrl.isEmpty()) imagePath ?: "" else baseUrl
                urlPrefix + fileName
            }
        }
    }
    //If image url is empty, assign from image_path & image_file_name
    if (imgUrl.isNullOrEmpty() && !imagePath.isNullOrEmpty() && !imageFileName.isNullOrEmpty()) {
        // Unlike the prefix above, this path inserts "/" between path and file name.
        imgUrl = "$imagePath/$imageFileName"
    }
    return imgUrl
}

fun getDefaultImageBasePath(): String {
    // Picks the image host that matches the API environment of this build
    return if ("https://api.prod.shop.example/".contains("sandbox", true)) {
        IMAGE_DEFAULT_SANDBOX_BASE_PATH
    } else {
        IMAGE_DEFAULT_BASE_PATH
    }
}
