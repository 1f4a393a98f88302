/*
 * Creates MineViewModel instances, each given the application and one MineRepository shared
 * through a single process-wide factory. getInstance builds the factory on first use, and
 * clearInstance drops it so the next call builds a new one.
 */
package com.ixtanix.module_mine.model

import android.annotation.SuppressLint
import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtanix.module_mine.repository.MineRepository

class MineViewModelFactory private constructor(private val application: Application, private val repository: MineRepository) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also matches a request for any supertype of MineViewModel, and
            // every other class reaches the exception below.
            modelClass.isAssignableFrom(MineViewModel::class.java) ->
                MineViewModel(application, repository)

            else -> {
                throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
            }
        } as T
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var INSTANCE: MineViewModelFactory? = null

        fun getInstance(application: Application): MineViewModelFactory? {
            // The outer check skips the lock once the factory exists, and the inner one keeps two
            // threads that both saw null from building two factories.
            if (INSTANCE == null) {
                synchronized(MineViewModelFactory::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = MineViewModelFactory(application, MineRepository())
                    }
                }
            }
            return INSTANCE
        }

        @VisibleForTesting
        fun clearInstance() {
            INSTANCE = null
        }
    }
}
