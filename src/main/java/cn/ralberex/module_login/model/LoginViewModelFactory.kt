/*
 * Shares one factory that builds the login view model from the Application and a LoginRepository;
 * getInstance creates the factory once, and every later create reuses that pair.
 */
package cn.ralberex.module_login.model

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cn.ralberex.module_login.repository.LoginRepository

class LoginViewModelFactory private constructor(private val application: Application, private val repository: LoginRepository) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for LoginViewModel or any supertype such as ViewModel; any other class throws.
        if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            return LoginViewModel(application, repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var INSTANCE: LoginViewModelFactory? = null

        fun getInstance(application: Application): LoginViewModelFactory? {
            if (INSTANCE == null) {
                synchronized(LoginViewModelFactory::class.java) {
                    // Rechecked under the lock so racing threads build one instance; later calls
                    // ignore their application argument.
                    if (INSTANCE == null) {
                        INSTANCE = LoginViewModelFactory(application, LoginRepository())
                    }
                }
            }
            return INSTANCE
        }
    }
}
