package dps.Kuwaitfunds.viewmodels

import androidx.lifecycle.ViewModel

/**
 * Holds no state yet. It has a no-argument constructor, so viewModels() creates it with the
 * default factory.
 */
class HolidaysViewModel : ViewModel()
