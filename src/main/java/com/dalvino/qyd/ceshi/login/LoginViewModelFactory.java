/*
 * Builds a LoginViewModel for ViewModelProvider, backed by a repository over a new
 * LoginDataSource. Any other requested class is rejected with IllegalArgumentException.
 */
package com.dalvino.qyd.ceshi.login;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dalvino.qyd.ceshi.data.LoginDataSource;
import com.dalvino.qyd.ceshi.data.LoginRepository;

public class LoginViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // This passes for LoginViewModel or any supertype of it, such as ViewModel itself.
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            return (T) new LoginViewModel(LoginRepository.getInstance(new LoginDataSource()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
