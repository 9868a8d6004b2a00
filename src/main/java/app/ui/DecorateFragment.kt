package app.ui

/**
 * The fragment base that pages and tabs hold (List<DecorateFragment>); BaseBindingVMFragment
 * extends it. Loading helpers for it are in app.ui.loading.
 */
abstract class DecorateFragment : BaseFragment()
