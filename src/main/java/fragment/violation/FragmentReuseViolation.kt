package fragment.violation

import androidx.fragment.app.Fragment

/**
 * A violation representing reusing an old Fragment instance.
 *
 */
class FragmentReuseViolation(fragment: Fragment, private val previousFragmentId: String) :
    FragmentViolation(
        fragment,
        "Attempting to reuse fragment $fragment with previous ID $previousFragmentId"
    )
