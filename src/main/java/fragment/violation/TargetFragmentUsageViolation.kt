package fragment.violation

import androidx.fragment.app.Fragment

/**
 * A violation representing calling [Fragment.getTargetFragment].
 *
 */
class TargetFragmentUsageViolation(fragment: Fragment) : FragmentTargetViolation(fragment,
    "Attempting to get target fragment from fragment $fragment")
