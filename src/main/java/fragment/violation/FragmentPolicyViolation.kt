package fragment.violation

import androidx.fragment.app.Fragment

/**
 * Abstract base of [RetainInstanceViolation].
 *
 */
abstract class FragmentPolicyViolation(fragment: Fragment, message: String) :
    FragmentViolation(fragment, message)
