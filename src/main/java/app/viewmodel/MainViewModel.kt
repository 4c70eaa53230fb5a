package app.viewmodel

import android.app.Application
import app.base.BaseViewModel

/**
 * View model of MainActivity (data-binding variable of activity_main); the activity's work runs
 * through the shared process-wide view models, so it only carries BaseViewModel's events.
 */
class MainViewModel(application: Application) : BaseViewModel(application)
