package app.callback

import app.flow.continuation.ActivityResultData
import result.ActivityResultListener

/**
 * Activity result callback that ignores the delivered result.
 */
class ActivityResultHandler : ActivityResultListener<ActivityResultData> {

    /**
     * Every delivered result is dropped; nothing is stored or forwarded.
     */
    override fun onActivityResult(it: ActivityResultData) {
    }
}
