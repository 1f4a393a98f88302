/*
 * Creates HomeViewModel from a held Application and HomeRepository, and keeps one shared factory
 * in a volatile static field. The first getInstance call builds it with a new HomeRepository;
 * later calls return that same factory and ignore their application argument, until clearInstance
 * resets it.
 */
package com.galnevo.module_home.model

import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galnevo.module_home.repository.HomeRepository

class HomeViewModelFactory(
    private val application: Application,
    private val repository: HomeRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts HomeViewModel or any supertype of it; any other class throws below.
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return HomeViewModel(application, repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }

    companion object {

        @Volatile
        private var instance: HomeViewModelFactory? = null

        @VisibleForTesting
        fun clearInstance() {
            instance = null
        }

        fun getInstance(application: Application): HomeViewModelFactory? {
            if (instance == null) {
                synchronized(HomeViewModelFactory::class.java) {
                    // Rechecked under the lock so two racing threads cannot both build a factory.
                    if (instance == null) {
                        instance = HomeViewModelFactory(application, HomeRepository())
                    }
                }
            }
            return instance
        }
    }

}
