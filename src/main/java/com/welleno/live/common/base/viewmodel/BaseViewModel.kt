package com.welleno.live.common.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Common parent of the screens' view models. Open and with a no-argument constructor, so a screen
 * that needs no own view model can name BaseViewModel itself and AndroidViewModelFactory creates it.
 */
open class BaseViewModel : ViewModel()
