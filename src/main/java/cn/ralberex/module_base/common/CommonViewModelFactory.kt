/*
 * Builds CommonViewModel instances for ViewModelProvider from one process-wide factory.
 * getInstance creates that factory on first use with the first Application passed and a new
 * CommonRepository, so every view model it creates shares that repository and later Application
 * arguments are ignored. clearInstance drops the singleton so the next getInstance call builds a
 * fresh one.
 */
package cn.ralberex.module_base.common

import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CommonViewModelFactory private constructor(
    private val application: Application, private val repository: CommonRepository
) : ViewModelProvider.NewInstanceFactory() {

    companion object {

        @Volatile
        private var instance: CommonViewModelFactory? = null

        fun getInstance(application: Application): CommonViewModelFactory? {
            if (instance == null) {
                synchronized(CommonViewModelFactory::class.java) {
                    if (instance == null) {
                        instance =
                            CommonViewModelFactory(
                                application,
                                CommonRepository()
                            )
                    }
                }
            }
            return instance
        }

        /**
         * Used only for unit test.
         */
        @VisibleForTesting
        fun clearInstance() {
            instance = null
        }

    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only CommonViewModel or one of its supertypes is accepted; any other class throws.
        if (modelClass.isAssignableFrom(CommonViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CommonViewModel(
                application,
                repository
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
