package fragment.violation

import androidx.fragment.app.Fragment

/**
 * A violation representing calling [Fragment.setUserVisibleHint].
 *
 */
class UserVisibleHintViolation(fragment: Fragment, private val userVisibleHint: Boolean) :
    FragmentViolation(
        fragment,
        "Attempting to set user visible hint to $userVisibleHint for fragment $fragment"
    )
