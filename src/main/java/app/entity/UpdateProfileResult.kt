package app.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Whether the loyalty back end applied a profile update, as its "result" says. */
@Serializable
enum class UpdateProfileResult {
    @SerialName("success")
    SUCCESS,

    @SerialName("failure")
    FAILURE,
}
