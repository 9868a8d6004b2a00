package fragment.violation

import androidx.fragment.app.Fragment

/**
 * The [RuntimeException] used when a policy violation occurs.
 *
 */
abstract class FragmentViolation(
    @get:Suppress("MemberVisibilityCanBePrivate")
    val fragment: Fragment,
    message: String
) : RuntimeException(message)
