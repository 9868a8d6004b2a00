package fragment.violation

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A violation representing adding a Fragment using the `<fragment>` tag.
 *
 */
class FragmentTagUsageViolation(fragment: Fragment, private val container: ViewGroup?) :
    FragmentViolation(
        fragment,
        "Attempting to use <fragment> tag to add fragment $fragment to container $container"
    )
