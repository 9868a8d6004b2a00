package fragment.violation

import androidx.fragment.app.Fragment

/**
 * A violation representing calling [Fragment.getRetainInstance].
 *
 */
class RetainInstanceViolation(fragment: Fragment) :
    FragmentPolicyViolation(fragment, "Attempting to get retain instance for fragment $fragment")
