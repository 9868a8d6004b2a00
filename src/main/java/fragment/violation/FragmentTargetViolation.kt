package fragment.violation

import androidx.fragment.app.Fragment

/**
 * An abstract class representing a violation that involves a target fragment.
 */
abstract class FragmentTargetViolation(fragment: Fragment, message: String) :
    FragmentViolation(fragment, message)
