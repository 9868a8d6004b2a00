package fragment.violation

import androidx.fragment.app.Fragment

/**
 * A violation representing setting a target fragment with
 * [Fragment.setTargetFragment].
 *
 */
class SetTargetFragmentViolation(
    fragment: Fragment,
    private val targetFragment: Fragment,
    private val requestCode: Int
) : FragmentTargetViolation(
    fragment,
    "Attempting to set target fragment $targetFragment" +
            " with request code $requestCode for fragment $fragment"
)
